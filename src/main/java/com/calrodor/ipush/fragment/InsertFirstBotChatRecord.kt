/*
 * Stores a single bot reply as a tutor chat record, keeping only its content and timestamp.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.activity.TutorProcessActivity.ChatType
import com.calrodor.ipush.activity.TutorProcessActivity.LoveTutorCollection
import com.calrodor.ipush.database.entity.LoveTutorEntity

suspend fun insertFirstBotChatRecord(fragment: LoveTutorFragment, collection: LoveTutorCollection?, firstChatData: LoveTutorEntity) {
    // Type is forced to bot whatever the source holds; a null collection gives tutor id 0.
    DatabaseHelper.getInstance(fragment.requireActivity()).insertTutorChatRecord(LoveTutorEntity(
        tutorId = collection?.id ?: 0, type = ChatType.BOT,
        content = firstChatData.content, timeStamp = firstChatData.timeStamp)
    )
}
