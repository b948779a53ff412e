/*
 * Shows a date entry in the chat, saves the send time as today's first message, then persists the
 * entry.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.database.entity.LoveTutorEntity
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveDateChatData(fragment: LoveTutorFragment, dateChatData: LoveTutorEntity, userSendTime:String) {
    fragment.mTutorChatAdapter.addData(dateChatData)
    val editor = SharedPreferenceUtils.getSharedPreferences().edit()
    editor.putString("tutor_today_first_msg", userSendTime)
    editor.apply()

    // Only the database write moves to IO; earlier steps run on the caller's dispatcher.
    withContext(Dispatchers.IO){
        fragment.insertDateChat(dateChatData)
    }
}
