package com.calrodor.ipush.fragment

import com.calrodor.ipush.R
import com.calrodor.ipush.activity.TrainingProcessActivity
import com.calrodor.ipush.database.entity.LoveTrainingEntity
import com.yy.baselibrary.util.DialogUtil
import com.yy.baselibrary.util.extension.SharedPreferenceUtils

/**
 * A positive record count means saved history exists and is replayed. Zero or below opens the
 * teacher selection dialog instead.
 */
internal fun LoveTrainingFragment.showPastChatHistory(recordCount: Int, list: MutableList<LoveTrainingEntity>) {
    if (recordCount > 0) {
        // Only an explicit false blocks replay. A null value, not yet loaded, falls through.
        if (mActivityViewModel.isSubscribed().value == false) {
            DialogUtil.getInstance().showTwoButtonMessageDialog(childFragmentManager, getString(R.string.text_alert), getString(R.string.text_training_no_subscription),
                getString(R.string.text_go_subscription_page), getString(R.string.text_no_subscription_got_it),
                mOnSubscribeDialogButtonClickListener,
                mOnSubscribeDismissDialogButtonClickListener)
            return
        }
        val chatRecords: MutableList<LoveTrainingEntity> = mutableListOf()
        // Copies carry only teacherId, type, content and timestamp. Any other field of the stored
        // rows is left at its default.
        list.forEach {
            chatRecords.add(LoveTrainingEntity(teacherId= it.teacherId, type = it.type, content = it.content, timestamp = it.timestamp))
        }
        mTrainingChatAdapter.setData(chatRecords)
        mChatListRecyclerView.scrollToPosition(mTrainingChatAdapter.itemCount - 1)
        // Relies on list being non-empty whenever recordCount > 0. The first row decides the
        // teacher.
        mSelectedTrainingTeacher = TrainingProcessActivity.TrainingTeachers.getTrainingCollection(list[0].teacherId)
        // The random name is computed on every call, even when a stored name exists.
        mNameTextView.text = SharedPreferenceUtils.getString("training_teacher_name",
            (requireActivity() as TrainingProcessActivity).getRandomTeacherName(mSelectedTrainingTeacher.isFemale))
    } else {
        openTrainingTeacherDialog()
    }
}
