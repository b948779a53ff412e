/*
 * Supplies the host activity's default ViewModel factory, and calling it before the fragment
 * attaches throws.
 */
package com.calrodor.ipush.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
