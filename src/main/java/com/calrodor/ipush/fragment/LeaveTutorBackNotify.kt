package com.calrodor.ipush.fragment

/**
 * Does nothing when no listener is attached.
 */
internal fun LoveTutorFragment.leaveTutorBackNotify() {
    // notify the host to go back
    mOnFragmentInteractionListener?.onBackFromFragment()
}
