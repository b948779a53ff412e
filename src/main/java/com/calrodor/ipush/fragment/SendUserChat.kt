/*
 * Handles an outgoing user message: shows and scrolls to it, builds an AI prompt, and, only when
 * the network is up, sends it to the AI and saves it.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.R
import com.calrodor.ipush.Util.LanguageUtil
import com.calrodor.ipush.Util.NetworkMonitoringUtil
import com.calrodor.ipush.activity.TutorProcessActivity.LoveTutorCollection
import com.calrodor.ipush.database.entity.LoveTutorEntity
import com.yy.baselibrary.util.DialogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendUserChat(fragment: LoveTutorFragment, userChatData: LoveTutorEntity, userChatInputText: String) {
    fragment.mTutorChatAdapter.addData(userChatData)
    // With five items this scrolls to position 4, the message just added.
    fragment.binding.rvChatList.scrollToPosition(fragment.mTutorChatAdapter.getItemCount() - 1)

    // Prepare prompt for AI conversation
    fragment.setTempChatData("user", "${LoveTutorCollection.getCombinedTag(fragment.requireActivity(), fragment.mSelectedTutorCollection ?: LoveTutorCollection.TEACHER_TYPE_1)}$userChatInputText${fragment.getString(R.string.text_use_language_response, LanguageUtil.getLanguageForGeminiUse(fragment.requireContext()))}")

    // The prompt is stored before this check, so it is set even when offline.
    if (NetworkMonitoringUtil.isNetworkAvailable(fragment.requireContext())) {
        fragment.binding.etTextInput.text?.clear()
        // Disable User Input
        fragment.binding.etTextInput.setEnabled(false)
        // Show the entering indicator
        fragment.setEnteringTextViewShowHide(true)
        // Send message to Gemini for response as per added prompt
        fragment.sendMsgWithGeminiAI(userChatInputText)

        // Saved only on this branch, after sendMsgWithGeminiAI is called.
        withContext(Dispatchers.IO) {
            insertUserChatRecord(fragment, userChatData)
        }
    } else {
        // Offline, the message stays in the list but is neither sent nor stored, and input is not
        // disabled.
        fragment.binding.etTextInput.text?.clear()
        DialogUtil.getInstance().showCustomSnackBar(fragment.requireContext(), fragment.binding.root, R.string.snack_bar_network_error_try_again)
    }
}
