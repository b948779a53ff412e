package com.calrodor.ipush.fragment

import com.calrodor.ipush.activity.TutorProcessActivity
import com.calrodor.ipush.database.entity.LoveTutorEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoveTutorFragment.startTalkChats(
    secondChatData: LoveTutorEntity,
    firstChatData: LoveTutorEntity,
    loveTutorCollection: TutorProcessActivity.LoveTutorCollection
) {
    // An empty second reply means only the first entry is shown and updated, and the stored model
    // text is the first entry's.
    if (secondChatData.content.isEmpty()) {
        setTempChatData("model", firstChatData.content.trim())
        mTutorChatAdapter.addData(firstChatData)
        // The record is stored on the IO dispatcher.
        withContext(Dispatchers.IO) {
            insertFirstBotChatRecord(this@startTalkChats, loveTutorCollection, firstChatData)
        }
    } else {
        // Both entries are shown in this order; the model text joins the first content with the
        // trimmed second one.
        mTutorChatAdapter.addData(firstChatData)
        mTutorChatAdapter.addData(secondChatData)
        setTempChatData("model", firstChatData.content + secondChatData.content.trim())
        withContext(Dispatchers.IO) {
            insertBotChatRecords(
                this@startTalkChats,
                loveTutorCollection,
                firstChatData,
                secondChatData
            )
        }
    }
}
