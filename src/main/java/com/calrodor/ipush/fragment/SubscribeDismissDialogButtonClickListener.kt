package com.calrodor.ipush.fragment

import com.yy.baselibrary.listener.OnDialogButtonClickListener

/**
 * Dismiss-button handler that asks the fragment's listener to go back, doing nothing without a
 * listener.
 */
class SubscribeDismissDialogButtonClickListener(private val fragment: LoveTrainingFragment) :
    OnDialogButtonClickListener {
    override fun onClick() {
        fragment.mOnFragmentInteractionListener?.onBackFromFragment()
    }
}
