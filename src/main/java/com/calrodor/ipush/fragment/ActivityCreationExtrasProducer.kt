/*
 * Supplies ViewModel creation extras: the given producer's result, or else the host activity's
 * default extras.
 */
package com.calrodor.ipush.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity fallback applies only when no producer was passed, and requireActivity
        // throws while the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
