/*
 * Shows a full-screen dialog that lists every LoveTutorCollection value, and only its close icon
 * or talk button closes it, since outside touches and back-key releases are ignored. The dialog
 * registers itself as the adapter's item listener. Each pick stores the position in a LiveData and
 * the tutor in a nullable field, and an observer then enables and animates the talk button.
 * Tapping talk always forwards the pick to the host's OnTutorDialogListener and dismisses; the
 * host must set that listener first.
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
import com.calrodor.ipush.activity.TutorProcessActivity
import com.calrodor.ipush.adapter.LoveTutorMenuAdapter
import com.calrodor.ipush.databinding.LayoutTutorDialogBinding
import com.yy.baselibrary.BaseDialogFragment

class TutorDialog : BaseDialogFragment(), LoveTutorMenuAdapter.OnItemSelectListener {

    companion object {
        fun newInstance() = TutorDialog()

        /**
         * Consuming the back key's release keeps back from closing the dialog, while all other key
         * events return false and pass through.
         */
        @JvmStatic
        private fun isBackKeyReleased(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent) =
            keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP

        @JvmStatic
        private fun onTalkClicked(dialog: TutorDialog, view: View) {
            // There is no subscription check here. The !! throws when nothing has been picked, and
            // mLoveTutorCollection is passed as it stands, null under that same condition.
            dialog.mOnTutorDialogListener.onStartTalk(
                dialog.mItemSelectedPosition.value!!,
                dialog.mLoveTutorCollection
            )
            dialog.dismiss()
        }

        @JvmStatic
        private fun onCloseClicked(tutorDialog: TutorDialog, view: View) {
            // The host is notified before the dialog is dismissed.
            tutorDialog.mOnTutorDialogListener.onClose()
            tutorDialog.dismiss()
        }

        @JvmStatic
        private fun onSelectionChanged(dialog: TutorDialog, selectedPosition: Int?) {
            // Every non-null pick, including a repeat of the same row, re-enables the button and
            // replays the pulse.
            if (selectedPosition != null) {
                dialog.binding.tvTalkToHim.isClickable = true
                dialog.binding.tvTalkToHim.isEnabled = true
                dialog.binding.tvTalkToHim.setBackgroundResource(R.drawable.shape_corner_21_black_background)
                dialog.triggerAnim()
            }
        }
    }

    private lateinit var binding: LayoutTutorDialogBinding

    /**
     * lateinit, so setOnTutorDialogListener must run before talk or close is tapped, or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var mOnTutorDialogListener: OnTutorDialogListener

    private lateinit var mLoveTutorMenuAdapter: LoveTutorMenuAdapter

    /**
     * 以此變數為主，代表使用者選擇的「戀愛導師」類別
     */
    private val _mItemSelectedPosition = MutableLiveData<Int>()
    private val mItemSelectedPosition: LiveData<Int>
        get() = _mItemSelectedPosition

    /**
     * Stays null until the first onItemSelected, which sets it together with the position.
     */
    private var mLoveTutorCollection: TutorProcessActivity.LoveTutorCollection? = null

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

    /**
     * The adapter calls this after initial() registers the dialog as its listener. Setting the
     * LiveData value notifies the observer immediately, and only then is the tutor stored.
     */
    override fun onItemSelected(position: Int, loveTutorCollection: TutorProcessActivity.LoveTutorCollection) {
        _mItemSelectedPosition.value = position
        mLoveTutorCollection = loveTutorCollection
    }

    override fun onStart() {
        super.onStart()
        // A transparent background and a match-parent window size let the inflated layout fill the
        // screen.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initial()
    }

    /**
     * Runs once per view creation from onViewCreated. The item listener is registered before
     * setData, and the click handlers set here last for the whole life of the view.
     */
    private fun initial() {
        mLoveTutorMenuAdapter = LoveTutorMenuAdapter()
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.setHasFixedSize(true)
        binding.rvList.adapter = mLoveTutorMenuAdapter
        mLoveTutorMenuAdapter.setOnItemSelectListener(this)
        mLoveTutorMenuAdapter.setData(TutorProcessActivity.LoveTutorCollection.values().toList())

        binding.tvTalkToHim.setOnClickListener {
            onTalkClicked(this, it)
        }
        binding.ivClose.setOnClickListener {
            onCloseClicked(this, it)
        }

        // The observer is bound to viewLifecycleOwner, so it goes away with the view.
        initObserve()
    }

    private fun initObserve() {
        mItemSelectedPosition.observe(
            viewLifecycleOwner
        ) {
            onSelectionChanged(this, it)
        }
    }

    /**
     * 觸發按鈕縮放動畫
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun triggerAnim() {
        // Each axis pulses 1.0 → 1.1 → 1.0 over 600 ms, with the overshoot swinging past those
        // values before settling at 1.0.
        val animatorScaleX =
            ObjectAnimator.ofFloat(binding.tvTalkToHim, View.SCALE_X, 1.0f, 1.1f, 1.0f)
        val animatorScaleY =
            ObjectAnimator.ofFloat(binding.tvTalkToHim, View.SCALE_Y, 1.0f, 1.1f, 1.0f)
        animatorScaleX.interpolator = OvershootInterpolator()
        animatorScaleY.interpolator = OvershootInterpolator()
        animatorScaleX.duration = 600
        animatorScaleY.duration = 600

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorScaleX, animatorScaleY)
        animatorSet.start()
    }

    /**
     * Overwrites any earlier listener, so only one host receives the callbacks.
     */
    fun setOnTutorDialogListener(listener: OnTutorDialogListener) {
        mOnTutorDialogListener = listener
    }

    interface OnTutorDialogListener {
        fun onClose()
        /**
         * The tutor is nullable to match mLoveTutorCollection, which is null when no pick has been
         * made.
         */
        fun onStartTalk(itemSelectedPosition: Int, loveTutorCollection: TutorProcessActivity.LoveTutorCollection?)
    }

}
