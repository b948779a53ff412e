package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.database.entity.LoveTrainingEntity

/**
 * Runs on the caller's dispatcher with no IO switch. Teacher id falls back to 1 when none is
 * selected.
 */
internal suspend fun LoveTrainingFragment.saveUserChatRecord(userChatData: LoveTrainingEntity) {
    DatabaseHelper.getInstance(requireActivity()).insertTrainingCharRecord(
        LoveTrainingEntity(teacherId = mSelectedTrainingTeacher?.id ?: 1,
            type = userChatData.type,
            content = userChatData.content,
            timestamp = userChatData.timestamp)
    )
}
