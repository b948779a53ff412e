/*
 * Builds a toolbar with a back button, a title, right-side text and a right icon, configured from
 * CustomToolbar XML attributes and reporting taps to one registered listener. The constructor
 * reads the attributes, applies them through the setters and recycles the typed array. It then
 * registers this view as click listener on all four children, and onClick maps each tap to a
 * callback.
 */
package com.yy.baselibrary.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.yy.baselibrary.R
import com.yy.baselibrary.databinding.CustomToolbarBinding
import com.yy.baselibrary.util.FunctionUtil

class CustomToolbar : ConstraintLayout, View.OnClickListener {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar)
        mTitleId = typedArray.getResourceId(R.styleable.CustomToolbar_toolbar_title, R.string.empty)
        mRightTextId = typedArray.getResourceId(R.styleable.CustomToolbar_toolbar_right_text, 0)
        // The back button is hidden unless toolbar_back_visible is set to true.
        mIsBackVisible = typedArray.getBoolean(R.styleable.CustomToolbar_toolbar_back_visible, false)
        mRightIconId = typedArray.getResourceId(R.styleable.CustomToolbar_toolbar_right_icon, 0)

        setTitle(mTitleId)
        setRightText(mRightTextId)
        setRightIcon(mRightIconId)
        setBackVisibility()

        typedArray.recycle()

        mBackImageButton.setOnClickListener(this)
        mTitleTextView.setOnClickListener (this)
        mRightTextView.setOnClickListener (this)
        mRightIconButton.setOnClickListener (this)
    }

    private var binding: CustomToolbarBinding = CustomToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    private var mIsBackVisible: Boolean = false
    private var mTitleId: Int = 0
    private var mRightTextId: Int = 0
    private var mRightIconId: Int = 0

    private val mBackImageButton: ImageButton = binding.backImageButton
    private val mTitleTextView: TextView = binding.titleTextView
    private val mRightTextView: TextView = binding.rightTextView
    private val mRightIconButton: ImageButton = binding.rightIconImageView


    /**
     * Callbacks for toolbar taps; the right text and the right icon both report onRightClick.
     */
    interface OnToolbarClickListener {
        fun onBack()
        fun onTitleClick()
        fun onRightClick()
    }

    /**
     * Stays null until setOnToolbarClickListener is called; taps before then reach no callback.
     */
    private var mOnToolbarClickListener: OnToolbarClickListener? = null

    fun setTitle(@StringRes resId: Int) {
        if(FunctionUtil.isStringResValid(context, resId)) {
            setTitle(context.getString(resId))
        }
    }

    fun setTitle(title: String?) {
        mTitleTextView.text = title
    }

    fun setRightText(@StringRes resId: Int) {
        if(FunctionUtil.isStringResValid(context, resId)) {
            setRightText(context.getString(resId))
        }
    }

    fun setRightText(rightText: String?) {
        // The right text is made visible on every call, even with null text; the resource overload
        // skips this call when FunctionUtil rejects the id.
        mRightTextView.visibility = View.VISIBLE
        mRightTextView.text = rightText
    }

    /**
     * Shows or hides the back button by the toolbar_back_visible flag.
     */
    fun setBackVisibility() {
        mBackImageButton.visibility = if(mIsBackVisible) View.VISIBLE else View.GONE
    }

    /**
     * Matches the clicked view by reference against the four children; clicks from any other view
     * do nothing.
     */
    override fun onClick(view: View?) {
        if(view == mBackImageButton) {
            mOnToolbarClickListener?.onBack()
        }else if(view == mTitleTextView) {
            mOnToolbarClickListener?.onTitleClick()
        }else if(view == mRightTextView) {
            mOnToolbarClickListener?.onRightClick()
        }else if(view == mRightIconButton) {
            mOnToolbarClickListener?.onRightClick()
        }
    }

    fun setOnToolbarClickListener(onToolbarClickListener: OnToolbarClickListener) {
        mOnToolbarClickListener = onToolbarClickListener
    }

    fun setRightIcon(resId: Int) {
        // When FunctionUtil rejects the id, the button's visibility and image stay as they were.
        if(FunctionUtil.isDrawableResValid(context, resId)) {
            mRightIconButton.visibility = View.VISIBLE
            mRightIconButton.setImageResource(resId)
        }
    }

    /**
     * Takes a color value, not a resource id; SRC_IN keeps the icon's shape from its alpha and
     * paints it entirely in that color.
     */
    fun setRightIconColor(color: Int) {
        mRightIconButton.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

}
