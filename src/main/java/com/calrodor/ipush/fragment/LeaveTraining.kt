/*
 * Ends the training session: deletes all stored training chat rows, drops the teacher name, mug
 * shot and temp message keys, then calls back to the host on the main dispatcher.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoveTrainingFragment.leaveTraining() {
    DatabaseHelper.getInstance(requireActivity()).deleteAllTrainingChatData()
    SharedPreferenceUtils.removeKey("training_teacher_name")
    SharedPreferenceUtils.removeKey("training_teacher_mug_shot_id")
    val editor = SharedPreferenceUtils.getSharedPreferences().edit()
    editor.putString("training_temp_msg_data", "")
    editor.apply()
    SharedPreferenceUtils.removeKey("training_temp_msg_data")
    // Only this callback is moved to Main; if no listener is set, nothing is called.
    withContext(Dispatchers.Main) {
        mOnFragmentInteractionListener?.onBackFromFragment()
    }
}
