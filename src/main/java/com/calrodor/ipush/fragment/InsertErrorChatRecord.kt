/*
 * Stores an error response as a training chat record under the selected teacher's id; only type,
 * content and timestamp come from the given entity.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.database.entity.LoveTrainingEntity

internal suspend fun LoveTrainingFragment.insertErrorChatRecord(
    errorResponseChatData: LoveTrainingEntity
) {
    DatabaseHelper.getInstance(requireActivity()).insertTrainingChatRecord(
        LoveTrainingEntity(
            teacherId = mSelectedTrainingTeacher.id,
            type = errorResponseChatData.type,
            content = errorResponseChatData.content,
            timestamp = errorResponseChatData.timestamp
        )
    )
}
