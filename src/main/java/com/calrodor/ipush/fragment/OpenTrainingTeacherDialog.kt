/*
 * Opens the training teacher dialog as a child of this fragment. It passes the stored subscription
 * flag and the fragment's listener, and logs any exception instead of throwing it.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.dialog.TrainingTeacherDialogFragment
import com.yy.baselibrary.util.Logger
import com.yy.baselibrary.util.extension.SharedPreferenceUtils

internal fun LoveTrainingFragment.openTrainingTeacherDialog() {
    try {
        val isSubscribe: Boolean = SharedPreferenceUtils.getBoolean("is_subscribe")
        val trainDialog = TrainingTeacherDialogFragment.newInstance(isSubscribe)
        trainDialog.setOnTrainingTeacherDialogListener(mOnTrainingDialogListener)
        // Using childFragmentManager ties the dialog to this fragment's lifecycle.
        trainDialog.show(childFragmentManager, "train dialog")
    } catch (e: Exception) {
        Logger.e(e.message)
    }
}
