/*
 * Returns the host activity's default ViewModel factory on each call, and requireActivity throws
 * if the fragment is not attached.
 */
package com.calrodor.ipush.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@Suppress("DEPRECATION")
private class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
