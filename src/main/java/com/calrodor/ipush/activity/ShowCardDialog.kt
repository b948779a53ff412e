/*
 * Shows the card dialog for the activity's bible info and stores the open time, and any exception
 * is only logged.
 */
package com.calrodor.ipush.activity

import com.calrodor.ipush.dialog.CardDialog
import com.yy.baselibrary.util.Logger
import com.yy.baselibrary.util.extension.SharedPreferenceUtils

internal fun showCardDialog(
    activity: MainActivity
) {
    try {
        // With no bible info the function returns early, leaving last_open_date unchanged.
        CardDialog.newInstance(activity.mBibleInfo ?: return).also {
            it.setOnCardDialogListener(activity.mOnCardDialogListener)
            it.show(activity.supportFragmentManager, "card dialog")
        }
        val editor = SharedPreferenceUtils.sharedPreferences.edit()
        editor.putLong("last_open_date", System.currentTimeMillis())
        editor.apply()
    } catch (e: Exception) {
        Logger.e(e.message)
    }
}
