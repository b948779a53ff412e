/*
 * Shows a full-screen guided tour in a dialog with a transparent window: a ViewPager2 of tour
 * pages above a row of dot indicators, one dot per adapter page. Swipes and the next-step button
 * both feed focusIndex. The page callback records the selected page, marks its dot and sets the
 * button text. The button advances one page, or on index 2 finishes the tour. Skipping or
 * finishing calls the optional listener's onClose before dismiss. The binding is created in
 * onCreateView, and the later lifecycle steps (the pager and dots in onViewCreated, the click
 * listeners in onStart) all depend on it.
 */
package com.calrodor.ipush.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.calrodor.ipush.R
import com.calrodor.ipush.adapter.GuidedTourAdapter
import com.calrodor.ipush.databinding.LayoutGuidedTourDialogBinding
import com.yy.baselibrary.BaseDialogFragment
import com.yy.baselibrary.util.NoDoubleClickUtils

class GuidedTourDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none may run before that.
     */
    private lateinit var binding: LayoutGuidedTourDialogBinding

    //   事件监听器
    private var onGuidedTourListener: OnGuidedTourListener? = null

    //   关注的下标
    private var focusIndex: Int = 0

    //   Adapter
    private lateinit var guidedTourAdapter: GuidedTourAdapter

    companion object {
        fun newInstance(): GuidedTourDialog {
            return GuidedTourDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutGuidedTourDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // onStart can run again when the dialog returns to the foreground; setting the same
        // listener again just replaces it.
        initOnClickListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewPager()
    }

    //每一个点击事件
    private val mOnClickListener = View.OnClickListener {
        // Clicks that isDoubleClick reports are dropped with no action.
        if (NoDoubleClickUtils.isDoubleClick()) {

        } else {
            when (it) {
                binding.tvSkip -> {
                    // A dialog restored after recreation has no listener until its activity sets
                    // one again.
                    onGuidedTourListener?.onClose()
                    dismiss()
                }
                binding.tvNextStep -> {
                    // From page 0, a tap sets focusIndex to 1 and moves the pager.
                    // onPageSelected(1) then updates the dots and text. A tap on page 2 closes the
                    // dialog instead.
                    if (focusIndex == 2) {
                        onGuidedTourListener?.onClose()
                        dismiss()
                    } else {
                        focusIndex = focusIndex + 1
                        binding.guidedTourViewpager.setCurrentItem(focusIndex)
                    }
                }
            }
        }
    }

    private fun initOnClickListener() {
        binding.apply {
            tvNextStep.setOnClickListener(mOnClickListener)
            tvSkip.setOnClickListener(mOnClickListener)
        }
    }

    private val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                focusIndex = position
                updateDotIndicator(position)
                // Positions other than 0, 1 and 2 leave the button text unchanged.
                when (position) {
                    0, 1 -> binding.tvNextStep.text = getString(R.string.text_next_step)
                    2 -> binding.tvNextStep.text = getString(R.string.text_enter_lovepush)
                }
            }
        }

    private fun initViewPager() {
        guidedTourAdapter = GuidedTourAdapter()
        binding.guidedTourViewpager.adapter = guidedTourAdapter
        binding.guidedTourViewpager.registerOnPageChangeCallback(mOnPageChangeCallback)
        // Dots are built after the adapter is set, so itemCount reflects the pages.
        setupDotIndicator(guidedTourAdapter.itemCount)
    }

    /**
     * 创建小圆点指示器
     * */
    private fun setupDotIndicator(count: Int) {
        for (i in 0 until count) {
            val imageView = AppCompatImageView(requireActivity())
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    com.yy.baselibrary.R.drawable.selector_dot
                )
            )
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                resources.getDimensionPixelSize(com.yy.baselibrary.R.dimen.dimen_5dp),
                0,
                resources.getDimensionPixelSize(com.yy.baselibrary.R.dimen.dimen_5dp),
                0
            )
            binding.llDot.addView(imageView, layoutParams)
        }
        // Marks the current dot directly, because a page callback that fired before any dot
        // existed found nothing to update.
        updateDotIndicator(binding.guidedTourViewpager.currentItem)
    }

    /**
     * 更新小圆点指示器的状态
     * */
    private fun updateDotIndicator(position: Int) {
        // Selects only the dot at position, and the selector drawable reacts to isSelected. The
        // cast assumes llDot holds only the image views added above.
        for (i in 0 until binding.llDot.childCount) {
            (binding.llDot.getChildAt(i) as AppCompatImageView).isSelected = i == position
        }
    }

    /**
     * Setting a new listener replaces the previous one.
     */
    fun setOnGuidedTourListener(listener: OnGuidedTourListener) {
        this.onGuidedTourListener = listener
    }

    /**
     * Called on skip or when finishing the last page, just before the dialog is dismissed.
     */
    interface OnGuidedTourListener {
        fun onClose()
    }
}
