/*
 * Restores a saved tutor chat or starts over, depending on the stored chat records passed in. With
 * records, it copies each one with id 0, then either wipes history on the IO dispatcher (a
 * subscription-gated tutor while not subscribing) or restores the tutor, list, scroll position,
 * title and ad view. Without records, it opens the tutor selection dialog.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.activity.TutorProcessActivity
import com.calrodor.ipush.database.entity.LoveTutorEntity

import java.util.ArrayList

import com.calrodor.ipush.R

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun LoveTutorFragment.checkForPastChatHistoryRender(
    recordCount: Int,
    chatRecordList: List<LoveTutorEntity>
) {
    if (recordCount > 0) {
        val tutorList = ArrayList<LoveTutorEntity>()
        chatRecordList.forEach {
            // Each copy has its id reset to 0; the source records are not changed.
            tutorList.add(
                LoveTutorEntity(
                    0,
                    it.tutorId,
                    it.type,
                    it.content,
                    it.timeStamp
                )
            )
        }

        // Only the first record's tutorId picks the tutor, so a positive recordCount must come
        // with a non-empty list; tutors of later records are not checked.
        if (TutorProcessActivity.LoveTutorCollection.getTutorCollection(chatRecordList[0].tutorId).needSubscribe && !isSubscribing) {
            // clear data and show tutor selection dialog.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                checkForPastChatHistoryClear()
            }
        } else {
            mSelectedTutorCollection =
                TutorProcessActivity.LoveTutorCollection.getTutorCollection(chatRecordList[0].tutorId)
            mTutorChatAdapter.setData(tutorList)
            // Scrolls to the newest message, the last adapter position.
            binding.rvChatList.scrollToPosition(mTutorChatAdapter.itemCount - 1)
            setTitleNameSize(mSelectedTutorCollection?.id ?: 0)
            binding.layoutTopBar.tvName.text = String.format(
                getString(R.string.text_tutor_format),
                getString(mSelectedTutorCollection?.titleId ?: R.string.app_name)
            )

            // init ad view
            initAdView()
        }

    } else {
        // show dialog
        showSelectLoveTutorDialog()
    }
}
