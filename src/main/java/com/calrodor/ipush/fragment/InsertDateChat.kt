/*
 * Stores a chat message in the database as a copy with id 0, tagged with the selected tutor's id,
 * or 0 when none is selected.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.database.entity.LoveTutorEntity

internal suspend fun LoveTutorFragment.insertDateChat(dateChatData: LoveTutorEntity) {
    DatabaseHelper.getInstance(requireActivity()).insertTutorChatRecord(
        LoveTutorEntity(
            0,
            mSelectedTutorCollection?.id ?: 0,
            dateChatData.type,
            dateChatData.content,
            dateChatData.timeStamp
        )
    )
}
