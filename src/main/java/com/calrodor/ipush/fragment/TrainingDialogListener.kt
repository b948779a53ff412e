/*
 * Handles the teacher-picker dialog. Closing it goes back through the fragment's listener.
 * Starting a talk picks a random name and mugshot matching the teacher's gender, shows the name,
 * stores both in shared preferences and marks the teacher as selected.
 */
package com.calrodor.ipush.fragment

import android.view.View
import com.calrodor.ipush.Util.TrainingMugShotResources
import com.calrodor.ipush.activity.TrainingProcessActivity
import com.calrodor.ipush.dialog.TrainingTeacherDialogFragment
import com.yy.baselibrary.util.extension.SharedPreferenceUtils

class TrainingDialogListener(private val fragment: LoveTrainingFragment) :
    TrainingTeacherDialogFragment.OnTrainingTeacherDialogListener {
    override fun onClose() {
        fragment.mOnFragmentInteractionListener?.onBackFromFragment()
    }

    override fun onStartTalk(position: Int, trainingTeachers: TrainingProcessActivity.TrainingTeachers) {
        val name = (fragment.requireActivity() as TrainingProcessActivity)
            .getRandomTeacherName(
                trainingTeachers.isFemale
            )
        fragment.mNameTextView.text = name
        val nameEditor = SharedPreferenceUtils.getSharedPreferences().edit()
        nameEditor.putString("training_teacher_name", name)
        nameEditor.apply()
        // The mugshot pool follows isFemale, the same flag used for the name, so the picture
        // matches the name's gender.
        val mugShotId = if (trainingTeachers.isFemale) {
            TrainingMugShotResources.getRandomFemaleMugShot()
        } else {
            TrainingMugShotResources.getRandomMaleMugShot()
        }
        val mugShotEditor = SharedPreferenceUtils.getSharedPreferences().edit()
        mugShotEditor.putInt("training_teacher_mug_shot_id", mugShotId)
        mugShotEditor.apply()
        // The chat record helpers tag each saved record with this teacher's id.
        fragment.mSelectedTrainingTeacher = trainingTeachers
        fragment.binding.tvTrainRemind.visibility = View.VISIBLE
    }

}
