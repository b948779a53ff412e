/*
 * Shows a dialog with a title, a message and one button. newInstance stores both strings in the
 * arguments bundle. After onCreateView inflates the binding, onViewCreated clears the window
 * background and copies the strings into the text views. onStart then turns off dimming and
 * attaches the button handler, which closes the dialog and then calls the optional listener.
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
import com.yy.baselibrary.databinding.DialogFragmentOneButtonMessageBinding
import com.yy.baselibrary.listener.OnDialogButtonClickListener

class OneButtonMessageDialogFragment : DialogFragment() {

    private var mTitle: String = ""
    private var mMessage: String = ""
    /**
     * These lookups read the current binding, so they may only be touched after onCreateView has
     * assigned it, and they follow a view that is created again.
     */
    private val mTitleTextView: TextView get() = binding.titleTextView
    private val mMessageTextView: TextView get() = binding.messageTextView
    private val mPositiveTextView: TextView get() = binding.positiveTextView

    private var mOnDialogButtonClickListener: OnDialogButtonClickListener? = null

    /**
     * The dialog is dismissed before the listener runs; when no listener was set, the button only
     * closes the dialog.
     */
    private val mOnClickListener = View.OnClickListener {
        dismiss()
        mOnDialogButtonClickListener?.onClick()
    }

    private lateinit var binding: DialogFragmentOneButtonMessageBinding

    private fun initData() {
        // A missing bundle or key gives an empty string, so the text view is cleared instead of
        // failing.
        mTitle = arguments?.getString(KEY_TITLE).orEmpty()
        mMessage = arguments?.getString(KEY_MESSAGE).orEmpty()
    }

    private fun setMessage() {
        mMessageTextView.text = mMessage
    }

    private fun setTitle() {
        mTitleTextView.text = mTitle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the platform title area, since the layout carries its own title view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attachToRoot because the fragment adds the returned root to its
        // container itself.
        binding = DialogFragmentOneButtonMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes.apply {
                // Assigning the attributes back is what applies the change; with a dim amount of
                // 0, content behind the dialog stays undimmed.
                dimAmount = 0.0f
                window.attributes = this
            }
        }

        // By this point onCreateView has assigned the binding, so the lookup is valid.
        mPositiveTextView.setOnClickListener(mOnClickListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the window background transparent, so only what the layout draws is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initData()
        setTitle()
        setMessage()
    }

    /**
     * The listener is kept only in this field and is not written to the arguments.
     */
    fun setOnClickListener(onDialogButtonClickListener: OnDialogButtonClickListener) {
        mOnDialogButtonClickListener = onDialogButtonClickListener
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_MESSAGE = "key_message"

        fun newInstance(title: String, message: String): OneButtonMessageDialogFragment {
            return OneButtonMessageDialogFragment()
                .apply {
                    // These keys must match the ones initData reads back.
                    arguments = Bundle()
                    arguments?.putString(KEY_TITLE, title)
                    arguments?.putString(KEY_MESSAGE, message)
                }
        }
    }
}
