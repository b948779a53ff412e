/*
 * Always returns the fragment it was built with, unchanged, as a producer function.
 */
package com.calrodor.ipush.fragment

import androidx.fragment.app.Fragment

private class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
