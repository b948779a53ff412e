/*
 * Builds a card showing a title and an icon button, configured first from XML attributes and later
 * through the public setters. The constructor reads the ButtonCardView attributes, passes each to
 * its setter, then recycles the typed array. Each setter writes straight to a child view, so later
 * calls replace the XML values.
 */
package com.yy.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.yy.baselibrary.R
import com.yy.baselibrary.databinding.ButtonCardViewBinding
import com.yy.baselibrary.util.FunctionUtil

class ButtonCardView : CardView {

    /**
     * Inflated and attached as a property initializer, which Kotlin runs before the constructor
     * body, so the child views already exist when the constructor calls the setters.
     */
    private val binding: ButtonCardViewBinding = ButtonCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var mTitleId: Int = 0
    private var mTitleColorId: Int = 0
    private var mIconId: Int = 0
    private var mIsTitleVisible: Boolean = true
    private var mIsIconVisible: Boolean = true

    private val mTitleTextView: TextView = binding.titleTextView
    private val mIconImageButton: ImageButton = binding.iconImageButton

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonCardView)
        // A missing title attribute falls back to R.string.empty, and missing color or icon
        // attributes fall back to 0.
        mTitleId = typedArray.getResourceId(R.styleable.ButtonCardView_button_title, R.string.empty)
        mTitleColorId = typedArray.getResourceId(R.styleable.ButtonCardView_button_title_color, 0)
        mIsTitleVisible = typedArray.getBoolean(R.styleable.ButtonCardView_button_title_visible, true)
        mIconId = typedArray.getResourceId(R.styleable.ButtonCardView_button_icon, 0)
        mIsIconVisible = typedArray.getBoolean(R.styleable.ButtonCardView_button_icon_visible, true)

        setTitle(mTitleId)
        setTitleColor(mTitleColorId)
        setTitleVisibility(mIsTitleVisible)
        // Icon visibility is applied after the icon because setIcon forces the button visible;
        // with icon_visible false, the next call hides it again.
        setIcon(mIconId)
        setIconVisibility(mIsIconVisible)

        typedArray.recycle()
    }

    fun setTitle(@StringRes resId: Int) {
        // If FunctionUtil rejects the id, the current title is kept.
        if(FunctionUtil.isStringResValid(context, resId)) {
            setTitle(context.getString(resId))
        }
    }

    fun setTitle(title: String?) {
        mTitleTextView.text = title
    }

    fun setIcon(resId: Int) {
        if(FunctionUtil.isDrawableResValid(context, resId)) {
            mIconImageButton.visibility = View.VISIBLE
            mIconImageButton.setImageResource(resId)
        }
    }

    fun setIconVisibility(visible:Boolean) {
        mIconImageButton.visibility = if(visible) View.VISIBLE else View.GONE
    }

    fun setTitleColor(resId: Int) {
        // An unresolvable id, such as the default 0, makes getColor throw; the exception is
        // swallowed and the text keeps its current color.
        try {
            val color = ContextCompat.getColor(context, resId)
            mTitleTextView.setTextColor(color)
        }catch(e:Exception) {

        }
    }

    fun setTitleVisibility(visible: Boolean) {
        mTitleTextView.visibility = if(visible) View.VISIBLE else View.GONE
    }

}
