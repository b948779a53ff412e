/*
 * Stores a user message as a tutor chat record under the fragment's currently selected collection.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.database.entity.LoveTutorEntity

/**
 * Keeps the message's own type; with no collection selected the tutor id becomes 0.
 */
suspend fun insertUserChatRecord(fragment: LoveTutorFragment, userChatData: LoveTutorEntity) {
    // The record id is left to its default value
    DatabaseHelper.getInstance(fragment.requireActivity()).insertTutorChatRecord(LoveTutorEntity(
        tutorId = fragment.mSelectedTutorCollection?.id ?: 0, type = userChatData.type,
        content = userChatData.content, timeStamp = userChatData.timeStamp)
    )
}
