package com.calrodor.ipush.fragment

import com.calrodor.ipush.activity.SettingProcessActivity
import com.calrodor.ipush.activity.TrainingProcessActivity
import com.yy.baselibrary.listener.OnDialogButtonClickListener

/**
 * Subscribe-button handler that opens the subscription page through the host's
 * startActivityForResult, so the fragment must sit in a TrainingProcessActivity or the cast
 * throws.
 */
class SubscribeDialogButtonClickListener(private val fragment: LoveTrainingFragment) :
    OnDialogButtonClickListener {
    override fun onClick() {
        (fragment.requireActivity() as TrainingProcessActivity).startActivityForResult(
            SettingProcessActivity.newIntent(
                fragment.requireContext(),
                SettingProcessActivity.PageType.SUBSCRIPTION
            )
        )
    }
}
