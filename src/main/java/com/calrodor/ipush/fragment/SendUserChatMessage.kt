/*
 * Shows the user's message in the chat list and builds the prompt for the model. When online, it
 * sends the message and saves the record; when offline, it clears the input and shows a network
 * error snackbar.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.R
import com.calrodor.ipush.Util.LanguageUtil
import com.calrodor.ipush.Util.NetworkMonitoringUtil
import com.calrodor.ipush.activity.TrainingProcessActivity
import com.calrodor.ipush.database.entity.LoveTrainingEntity
import com.yy.baselibrary.util.DialogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoveTrainingFragment.sendUserChatMessage(
    userChatData: LoveTrainingEntity,
    userChatInputText: String
) {
    mTrainingChatAdapter.addData(userChatData)
    // Scrolls to the last item, which is the message just added.
    mChatListRecyclerView.scrollToPosition(mTrainingChatAdapter.itemCount - 1)
    val trainingTeacherIntroduction = TrainingProcessActivity.TrainingTeachers.getCombinedTag(
        requireActivity(),
        mSelectedTrainingTeacher
    )
    // The stored prompt joins the teacher's combined tag, the user's text and an instruction
    // naming the reply language.
    setTempChatData(
        "user",
        trainingTeacherIntroduction + userChatInputText +
                getString(R.string.text_use_language_response, LanguageUtil.getLanguageForGeminiUse(requireContext()))
    )
    if (NetworkMonitoringUtil.isNetworkAvailable(requireContext())) {
        mEnterEditText.text?.clear()
        mEnterEditText.isEnabled = false
        setEnteringTextViewShowHide(true)
        sendMsgWithGeminiAI(userChatInputText)
        // The record is saved on the IO dispatcher only after sendMsgWithGeminiAI returns.
        withContext(Dispatchers.IO) {
            saveUserChatRecord(userChatData)
        }
    } else {
        binding.enterEditText.text?.clear()
        DialogUtil.instance.showCustomSnackBar(
            requireContext(),
            binding.root,
            R.string.snack_bar_network_error_try_again
        )
    }
    checkTrainingChatListHaveMsg()
}
