/*
 * Stores two bot replies as tutor chat records, copying only content and timestamp from each
 * entity and marking both as bot messages under the collection's id.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.activity.TutorProcessActivity.ChatType
import com.calrodor.ipush.activity.TutorProcessActivity.LoveTutorCollection
import com.calrodor.ipush.database.entity.LoveTutorEntity

suspend fun insertBotChatRecords(fragment: LoveTutorFragment, collection: LoveTutorCollection?, firstChatData: LoveTutorEntity, secondChatData: LoveTutorEntity) {
    // Inserted first, so stored order follows argument order; a null collection files both records
    // under tutor id 0.
    DatabaseHelper.getInstance(fragment.requireActivity()).insertTutorChatRecord(LoveTutorEntity(
        tutorId = collection?.id ?: 0, type = ChatType.BOT,
        content = firstChatData.content, timeStamp = firstChatData.timeStamp)
    )
    DatabaseHelper.getInstance(fragment.requireActivity()).insertTutorChatRecord(LoveTutorEntity(
        tutorId = collection?.id ?: 0, type = ChatType.BOT,
        content = secondChatData.content, timeStamp = secondChatData.timeStamp)
    )
}
