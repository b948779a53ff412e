/*
 * Persists a bot reply as a new tutor chat row tied to the selected collection.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.database.entity.LoveTutorEntity

suspend fun LoveTutorFragment.saveBotResponse(botChatData: LoveTutorEntity) {
    // A fresh entity copies the type, content and timestamp, and stores 0 for the collection when
    // none is selected.
    DatabaseHelper.getInstance(requireContext()).insertTutorChatRecord(
        LoveTutorEntity(
            0, mSelectedTutorCollection?.id ?: 0,
            botChatData.type,
            botChatData.content, botChatData.timeStamp
        )
    )
}
