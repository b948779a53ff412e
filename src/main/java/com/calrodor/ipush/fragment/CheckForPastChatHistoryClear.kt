package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.yy.baselibrary.util.extension.SharedPreferenceUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wipes saved tutor chat and the temp message before the tutor picker is shown.
 */
internal suspend fun LoveTutorFragment.checkForPastChatHistoryClear() {
    DatabaseHelper.getInstance(requireActivity()).deleteAllTutorChatData()
    SharedPreferenceUtils.removeKey("tutor_temp_msg_data")
    // The dialog touches views, so it is shown on the main thread.
    withContext(Dispatchers.Main) {
        // The rolling history loaded from the removed key goes too, or onPause writes it back.
        tempChatHistoryList.clear()
        checkForPastChatHistoryShowDialog()
    }
}
