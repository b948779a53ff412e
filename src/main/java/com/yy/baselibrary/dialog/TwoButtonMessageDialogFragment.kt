/*
 * Shows a dialog with a title, a message and two text buttons, built through newInstance, which
 * packs the four strings into the fragment's arguments. On creation the window loses its title bar
 * and onCreateView inflates the binding. Then onViewCreated clears the background and copies the
 * arguments into fields and onto the views, and onStart removes the dim and wires both buttons to
 * one click handler. That handler dismisses, then calls the positive or the cancel listener,
 * depending on which view was tapped. The listeners live only in fields set by the two setters, so
 * a tap with none set just closes the dialog.
 */
package com.yy.baselibrary.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.yy.baselibrary.databinding.DialogFragmentTwoButtonMessageBinding
import com.yy.baselibrary.listener.OnDialogButtonClickListener

class TwoButtonMessageDialogFragment : DialogFragment() {

    /**
     * Filled from the arguments by initData and stay empty until onViewCreated runs.
     */
    private var mTitle: String = ""
    private var mMessage: String = ""
    private var mPositiveButtonText: String = ""
    private var mNegativeButtonText: String = ""

    /**
     * These lookups read the current binding, so they may only be touched after onCreateView has
     * assigned it, and they follow a view that is created again.
     */
    private val mTitleTextView: TextView get() = binding.titleTextView
    private val mMessageTextView: TextView get() = binding.messageTextView
    private val mPositiveTextView: TextView get() = binding.positiveTextView
    private val mNegativeTextView: TextView get() = binding.negativeTextView

    /**
     * Called after a tap on the positive view; while null, that tap only dismisses.
     */
    private var mOnDialogButtonClickListener: OnDialogButtonClickListener? = null
    private var mOnCancelClickListener: OnDialogButtonClickListener? = null

    /**
     * Dismisses before notifying, so the listener runs with the dialog already closing.
     */
    private val mOnClickListener = View.OnClickListener { view ->
        dismiss()
        // Matches the tapped view against the current binding's two views, the only ones given
        // this listener in onStart.
        when (view) {
            mPositiveTextView -> mOnDialogButtonClickListener?.onClick()
            mNegativeTextView -> mOnCancelClickListener?.onClick()
        }
    }

    private lateinit var binding: DialogFragmentTwoButtonMessageBinding

    private fun initData() {
        // Missing arguments or keys leave the texts empty.
        mTitle = arguments?.getString(KEY_TITLE).orEmpty()
        mMessage = arguments?.getString(KEY_MESSAGE).orEmpty()
        mPositiveButtonText = arguments?.getString(KEY_POSITIVE_BUTTON_TEXT).orEmpty()
        mNegativeButtonText = arguments?.getString(KEY_NEGATIVE_BUTTON_TEXT).orEmpty()
    }

    private fun setTexts() {
        mTitleTextView.text = mTitle
        mMessageTextView.text = mMessage
        // A blank button text keeps the layout's own text.
        if (mPositiveButtonText.isNotBlank()) {
            mPositiveTextView.text = mPositiveButtonText
        }
        if (mNegativeButtonText.isNotBlank()) {
            mNegativeTextView.text = mNegativeButtonText
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested on the fresh dialog because a window feature must be set before the dialog's
        // content view is.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container, because the returned root becomes the dialog's content.
        binding = DialogFragmentTwoButtonMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes.apply {
                dimAmount = 0.0f
                window.attributes = this
            }
        }

        // Wired here, after onCreateView has set binding.
        mPositiveTextView.setOnClickListener(mOnClickListener)
        mNegativeTextView.setOnClickListener(mOnClickListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the default window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Must run before setTexts, which only copies the fields onto the views.
        initData()
        setTexts()
    }

    /**
     * Replaces any earlier positive listener, so the last one set before a tap is the one called.
     */
    fun setOnClickListener(onDialogButtonClickListener: OnDialogButtonClickListener) {
        mOnDialogButtonClickListener = onDialogButtonClickListener
    }

    fun setOnCancelClickListener(onDialogButtonClickListener: OnDialogButtonClickListener) {
        mOnCancelClickListener = onDialogButtonClickListener
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_MESSAGE = "key_message"
        private const val KEY_POSITIVE_BUTTON_TEXT = "key_positive_button_text"
        private const val KEY_NEGATIVE_BUTTON_TEXT = "key_negative_button_text"

        fun newInstance(
            title: String,
            message: String,
            positiveButtonText: String,
            negativeButtonText: String
        ): TwoButtonMessageDialogFragment {
            // The strings go into arguments so a recreated fragment can read them again, whereas
            // the listeners are not kept there.
            return TwoButtonMessageDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_MESSAGE, message)
                    putString(KEY_POSITIVE_BUTTON_TEXT, positiveButtonText)
                    putString(KEY_NEGATIVE_BUTTON_TEXT, negativeButtonText)
                }
            }
        }
    }
}
