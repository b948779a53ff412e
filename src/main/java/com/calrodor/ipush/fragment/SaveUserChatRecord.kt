package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.database.entity.LoveTrainingEntity

/**
 * Runs on the caller's dispatcher with no IO switch. The record takes the selected teacher's id.
 */
internal suspend fun LoveTrainingFragment.saveUserChatRecord(userChatData: LoveTrainingEntity) {
    DatabaseHelper.getInstance(requireActivity()).insertTrainingChatRecord(
        LoveTrainingEntity(teacherId = mSelectedTrainingTeacher.id,
            type = userChatData.type,
            content = userChatData.content,
            timestamp = userChatData.timestamp)
    )
}
