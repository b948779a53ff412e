/*
 * Shows the day's first chat message in the adapter, stores the user's send time as today's first
 * message, then saves a copy tagged with the selected teacher's id on the IO dispatcher.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.database.entity.LoveTrainingEntity
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoveTrainingFragment.updateTodayFirstMessage(dateChatData: LoveTrainingEntity, userSendTime: String) {
    mTrainingChatAdapter.addData(dateChatData)
    val editor = SharedPreferenceUtils.getSharedPreferences().edit()
    editor.putString("training_today_first_msg", userSendTime)
    editor.apply()
    // Only the insert leaves the caller's dispatcher; the adapter and preference steps above run
    // before it.
    withContext(Dispatchers.IO) {
        DatabaseHelper.getInstance(requireActivity()).insertTrainingChatRecord(
            LoveTrainingEntity(teacherId = mSelectedTrainingTeacher.id,
                type = dateChatData.type,
                content = dateChatData.content,
                timestamp = dateChatData.timestamp)
        )
    }
}
