/*
 * Returns the wrapped fragment itself, for use as an owner producer.
 */
package com.calrodor.ipush.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
