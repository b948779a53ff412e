/*
 * Wipes all stored tutor chat data and the saved temporary message key, then asks the host, on the
 * main thread, to navigate back.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.yy.baselibrary.util.extension.SharedPreferenceUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoveTutorFragment.clearTutorTempAndLeave() {
    // first clear all tutor chat
    DatabaseHelper.getInstance(requireActivity()).deleteAllTutorChatData()
    // The key is first blanked with an asynchronous apply, then removed.
    val editor = SharedPreferenceUtils.sharedPreferences.edit()
    editor.putString("tutor_temp_msg_data", "")
    editor.apply()
    SharedPreferenceUtils.removeKey("tutor_temp_msg_data")

    // call activity to back press
    withContext(Dispatchers.Main) {
        leaveTutorBackNotify()
    }
}
