/*
 * Shows a full-screen dialog that lists every TrainingTeachers value so the user can pick one, and
 * neither an outside touch nor the back key closes it. The adapter reports each pick through
 * mOnTeacherItemSelectedListener, which stores the position in a LiveData and the teacher in a
 * field. An observer on that LiveData then enables the talk button and animates it. Tapping talk
 * either hands the pick to the host's OnTrainingTeacherDialogListener and dismisses the dialog,
 * or, when the stored subscription flag is false, opens the subscription page instead. The host
 * must call setOnTrainingTeacherDialogListener before either button is tapped.
 */
package com.calrodor.ipush.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrodor.ipush.R
import com.calrodor.ipush.Util.SpacingItemDecoration
import com.calrodor.ipush.activity.SettingProcessActivity
import com.calrodor.ipush.activity.TrainingProcessActivity
import com.calrodor.ipush.adapter.TrainingTeacherMenuRecyclerViewAdapter
import com.calrodor.ipush.databinding.LayoutTutorDialogBinding
import com.yy.baselibrary.BaseDialogFragment
import com.yy.baselibrary.util.extension.SharedPreferenceUtils

class TrainingTeacherDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Bundle key under which newInstance writes the subscription flag.
         */
        private const val KEY_IS_SUBSCRIBED = "key_is_subscribed"

        /**
         * Packs isSubscribed into the fragment arguments, while mIsSubscribed itself is loaded
         * from shared preferences in onResume.
         */
        fun newInstance(isSubscribed: Boolean) = TrainingTeacherDialogFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_IS_SUBSCRIBED, isSubscribed) }
        }

        /**
         * An OnKeyListener that returns true marks the event as handled. Matching only the back
         * key's ACTION_UP consumes the release, so back does not close the dialog. Every other key
         * event returns false and is processed normally.
         */
        @JvmStatic
        private fun isBackKeyReleased(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent) =
            keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP

        @JvmStatic
        private fun onTalkClicked(fragment: TrainingTeacherDialogFragment, view: View) {
            // When the user is not subscribed the dialog stays open, so onResume rereads the flag
            // after the subscription page returns and the next tap can start the talk.
            if (fragment.mIsSubscribed) {
                // The !! throws if no teacher has been picked yet. The position and the teacher
                // are both written by mOnTeacherItemSelectedListener.
                fragment.mOnTrainingTeacherDialogListener.onStartTalk(
                    fragment.mItemSelectedPosition.value!!,
                    fragment.mSelectedTrainingTeacher
                )
                fragment.dismiss()
            } else {
                fragment.startActivity(
                    SettingProcessActivity.newIntent(
                        fragment.requireContext(),
                        SettingProcessActivity.PageType.SUBSCRIPTION
                    )
                )
            }
        }

        @JvmStatic
        private fun onCloseClicked(fragment: TrainingTeacherDialogFragment, view: View) {
            // The host is notified before the dialog is dismissed.
            fragment.mOnTrainingTeacherDialogListener.onClose()
            fragment.dismiss()
        }

        @JvmStatic
        private fun onSelectionChanged(fragment: TrainingTeacherDialogFragment, selectedPosition: Int?) {
            // Only onItemSelected writes this LiveData, always with a non-null position. Every
            // pick, even a repeat of the same row, re-enables the button and replays the pulse
            // animation.
            if (selectedPosition != null) {
                fragment.binding.tvTalkToHim.isClickable = true
                fragment.binding.tvTalkToHim.isEnabled = true
                fragment.binding.tvTalkToHim.setBackgroundResource(R.drawable.shape_corner_21_black_background)
                fragment.triggerAnim()
            }
        }
    }

    private lateinit var binding: LayoutTutorDialogBinding
    /**
     * Stays false until onResume reads the stored flag.
     */
    private var mIsSubscribed = false
    /**
     * lateinit, so tapping talk or close before setOnTrainingTeacherDialogListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnTrainingTeacherDialogListener: OnTrainingTeacherDialogListener

    fun setOnTrainingTeacherDialogListener(listener: OnTrainingTeacherDialogListener) {
        mOnTrainingTeacherDialogListener = listener
    }

    private lateinit var mTrainingTeacherMenuAdapter: TrainingTeacherMenuRecyclerViewAdapter

    /**
     * 以此變數為主，代表使用者選擇的「戀愛導師」類別
     */
    private val _mItemSelectedPosition = MutableLiveData<Int>()
    private val mItemSelectedPosition: LiveData<Int>
        get() = _mItemSelectedPosition

    /**
     * Starts as TEACHER1 and is replaced on each pick, together with the position.
     */
    private var mSelectedTrainingTeacher = TrainingProcessActivity.TrainingTeachers.TEACHER1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 移除 Title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 點擊空白處 dialog 不釋放
        dialog.setCanceledOnTouchOutside(false)

        // 設定返回鍵動作
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, keyEvent ->
            isBackKeyReleased(dialogInterface, keyCode, keyEvent)
        })

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutTutorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reading the flag here refreshes it each time the dialog returns to the foreground, for
        // example after the subscription page closes.
        mIsSubscribed = SharedPreferenceUtils.getBoolean("is_subscribe")
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background plus a match-parent window size leave only the inflated
        // layout visible, filling the screen.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.tvTitle.text = getString(R.string.text_choose_train_teacher)

        // These handlers are set on every onStart, and each call replaces the previous listener,
        // so they do not stack.
        binding.tvTalkToHim.setOnClickListener {
            onTalkClicked(this, it)
        }
        binding.ivClose.setOnClickListener {
            onCloseClicked(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it is removed with the view and a
        // recreated view registers a fresh one.
        initRecyclerView()
        initObserver()
    }

    private fun initObserver() {
        mItemSelectedPosition.observe(
            viewLifecycleOwner
        ) {
            onSelectionChanged(this, it)
        }
    }

    private fun initRecyclerView() {

        mTrainingTeacherMenuAdapter = TrainingTeacherMenuRecyclerViewAdapter()
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.setHasFixedSize(true)
        binding.rvList.adapter = mTrainingTeacherMenuAdapter
        // Adds 10dp of vertical spacing between rows, with the remaining three offsets set to
        // zero.
        binding.rvList.addItemDecoration(
            SpacingItemDecoration(
                SpacingItemDecoration.Orientation.VERTICAL,
                resources.getDimensionPixelSize(com.yy.baselibrary.R.dimen.dimen_10dp),
                0,
                0,
                0
            )
        )
        // Every TrainingTeachers value becomes one row, in declaration order.
        // mOnTeacherItemSelectedListener is a property initialised at construction, so it already
        // exists when this runs.
        mTrainingTeacherMenuAdapter.setData(TrainingProcessActivity.TrainingTeachers.values().toList(), mOnTeacherItemSelectedListener)
    }

    /**
     * 觸發按鈕縮放動畫
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun triggerAnim() {
        // Each axis goes 1.0 → 1.1 → 1.0 over 600 ms. The OvershootInterpolator makes the size
        // swing past these values before it settles back at 1.0.
        val animatorScaleX =
            ObjectAnimator.ofFloat(binding.tvTalkToHim, View.SCALE_X, 1.0f, 1.1f, 1.0f)
        val animatorScaleY =
            ObjectAnimator.ofFloat(binding.tvTalkToHim, View.SCALE_Y, 1.0f, 1.1f, 1.0f)
        animatorScaleX.interpolator = OvershootInterpolator()
        animatorScaleY.interpolator = OvershootInterpolator()
        animatorScaleX.duration = 600
        animatorScaleY.duration = 600

        val animatorSet = AnimatorSet()
        // Both axes run together so the button scales uniformly.
        animatorSet.playTogether(animatorScaleX, animatorScaleY)
        animatorSet.start()
    }

    private val mOnTeacherItemSelectedListener =
        object : TrainingTeacherMenuRecyclerViewAdapter.OnTeacherItemSelectListener {
            override fun onItemSelected(
                position: Int,
                trainingTeachers: TrainingProcessActivity.TrainingTeachers
            ) {
                // setValue notifies the observer at once, before the teacher below is stored. The
                // observer does not read mSelectedTrainingTeacher.
                _mItemSelectedPosition.value = position
                mSelectedTrainingTeacher = trainingTeachers
            }
        }

    /**
     * Host callbacks: onClose comes from the close icon, and onStartTalk carries the picked
     * position and teacher when a subscribed user taps talk.
     */
    interface OnTrainingTeacherDialogListener {
        fun onClose()
        fun onStartTalk(itemSelectedPosition: Int, trainingTeacher: TrainingProcessActivity.TrainingTeachers)
    }

}
