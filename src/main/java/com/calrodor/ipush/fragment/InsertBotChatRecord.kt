/*
 * Saves a bot chat entry to the training chat database, copying its type, content and timestamp
 * but tagging it with the currently selected teacher's id.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.database.entity.LoveTrainingEntity

internal suspend fun LoveTrainingFragment.insertBotChatRecord(botChatData: LoveTrainingEntity) {
    DatabaseHelper.getInstance(requireActivity()).insertTrainingChatRecord(
        LoveTrainingEntity(
            teacherId = mSelectedTrainingTeacher.id,
            type = botChatData.type,
            content = botChatData.content,
            timestamp = botChatData.timestamp
        )
    )
}
