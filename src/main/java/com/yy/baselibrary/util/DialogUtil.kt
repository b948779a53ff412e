/*
 * Builds and shows short-lived UI: a snackbar with a custom layout, date and time pickers, a
 * full-screen loading dialog that cannot be cancelled, and message dialog fragments with one or
 * two buttons. Callers reach it through the lazily created shared instance, so all callers share
 * one loading-dialog reference. showLoading stores the dialog it shows and dismissLoading
 * dismisses and clears it, so calls should be paired. The other methods keep no state and create
 * and show a new component on each call.
 */
package com.yy.baselibrary.util

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.yy.baselibrary.R
import com.yy.baselibrary.dialog.OneButtonMessageDialogFragment
import com.yy.baselibrary.dialog.TwoButtonMessageDialogFragment
import com.yy.baselibrary.listener.OnDialogButtonClickListener
import java.util.Calendar

class DialogUtil {
    /**
     * Set by showLoading and cleared by dismissLoading; null means no loading dialog is tracked.
     */
    private var mLoadingDialog: Dialog? = null

    fun showCustomSnackBar(
        context: Context,
        view: View,
        @StringRes messageId: Int,
        showAtTop: Boolean = true
    ) {
        // The message is resolved and shown only when FunctionUtil accepts the resource id;
        // otherwise the call shows nothing.
        if (FunctionUtil.isStringResValid(context, messageId)) {
            val message = context.getString(messageId)
            showCustomSnackBar(context, view, message, showAtTop)
        }
    }

    fun showCustomSnackBar(
        context: Context,
        view: View,
        message: String,
        showAtTop: Boolean = true
    ) {
        // The snackbar's own text is empty because the visible content comes from the inflated
        // item_snack_bar layout added below.
        val snackBar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        val snackBarItemView =
            LayoutInflater.from(context).inflate(R.layout.item_snack_bar, null)
        val snackBarLayout = snackBar.view
        // A transparent background leaves only the inflated layout's styling visible.
        snackBarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        // The cast requires the snackbar view's layout params to be FrameLayout params, since
        // gravity is what chooses the top or bottom edge.
        val params = snackBarLayout.layoutParams as FrameLayout.LayoutParams
        params.gravity = if (showAtTop) Gravity.TOP else Gravity.BOTTOM
        snackBarLayout.layoutParams = params
        (snackBarLayout as Snackbar.SnackbarLayout).setPadding(
            context.resources.getDimensionPixelOffset(R.dimen.dimen_10dp),
            context.resources.getDimensionPixelOffset(R.dimen.dimen_10dp),
            context.resources.getDimensionPixelOffset(R.dimen.dimen_10dp),
            context.resources.getDimensionPixelOffset(R.dimen.dimen_10dp)
        )
        // The layout must contain both content_text_view and dismiss_text_view, or the !!
        // assertions throw.
        snackBarItemView.findViewById<TextView>(R.id.content_text_view)!!.text = message
        snackBarItemView.findViewById<TextView>(R.id.dismiss_text_view)!!.setOnClickListener {
            snackBar.dismiss()
        }
        // Index 0 places the custom view first among the snackbar view's children.
        snackBarLayout.addView(snackBarItemView, 0)
        snackBar.show()
    }

    fun showDatePickerDialog(
        context: Context,
        calendar: Calendar,
        onDatePickerSetListener: DatePickerDialog.OnDateSetListener
    ) {
        val year = calendar[Calendar.YEAR]
        // Calendar months are zero-based, as DatePickerDialog expects, so the value passes
        // unchanged; for example, March gives 2.
        val month = calendar[Calendar.MONTH]
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            context,
            R.style.PickerDialogTheme,
            onDatePickerSetListener,
            year,
            month,
            dayOfMonth
        )
        datePickerDialog.show()
    }

    fun dismissLoading() {
        mLoadingDialog ?: return
        // The reference is cleared only when the tracked dialog was still showing.
        if (mLoadingDialog!!.isShowing) {
            mLoadingDialog?.dismiss()
            mLoadingDialog = null
        }
    }

    fun showLoading(context: Context) {
        // This keeps at most one visible loading dialog; a tracked dialog that is no longer
        // showing is replaced by a new one.
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            return
        }
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.loading_dialog)
        // Back presses and outside taps cannot close it, so only dismissLoading removes it.
        dialog.setCancelable(false)
        // A full-screen window with a transparent background makes the loading layout cover the
        // whole screen.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        mLoadingDialog = dialog
    }

    fun showOneButtonMessageDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        clickListener: OnDialogButtonClickListener? = null
    ) {
        val oneButtonMessageDialog = OneButtonMessageDialogFragment.newInstance(title, message)
        // A listener is set only when one is given.
        clickListener?.let {
            oneButtonMessageDialog.setOnClickListener(it)
        }
        // The tag names the fragment inside the FragmentManager.
        oneButtonMessageDialog.show(fragmentManager, "OneButtonMessageDialog")
    }

    fun showTimePickerDialog(
        context: Context,
        calendar: Calendar,
        onTimePickerSetListener: TimePickerDialog.OnTimeSetListener
    ) {
        // HOUR_OF_DAY gives 0 to 23, for example 15 at 3 PM; the final false selects a 12-hour
        // picker.
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(
            context,
            R.style.PickerDialogTheme,
            onTimePickerSetListener,
            hour,
            minute,
            false
        )
        timePickerDialog.show()
    }

    fun showTwoButtonMessageDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        positiveButtonText: String = "",
        negativeButtonText: String = "",
        positiveButtonClickListener: OnDialogButtonClickListener? = null,
        negativeButtonClickListener: OnDialogButtonClickListener? = null
    ) {
        val twoButtonMessageDialog =
            TwoButtonMessageDialogFragment.newInstance(
                title,
                message,
                positiveButtonText,
                negativeButtonText
            )
        // The positive listener goes to setOnClickListener and the negative one to
        // setOnCancelClickListener; each is set only when given.
        positiveButtonClickListener?.let {
            twoButtonMessageDialog.setOnClickListener(it)
        }
        negativeButtonClickListener?.let {
            twoButtonMessageDialog.setOnCancelClickListener(it)
        }
        twoButtonMessageDialog.show(fragmentManager, "TwoButtonMessageDialog")
    }

    companion object {
        /**
         * Created on first access; Kotlin's default lazy mode is synchronized, so threads share
         * one instance.
         */
        val instance: DialogUtil by lazy {
            DialogUtil()
        }

        /**
         * The instance property already compiles to a JVM getInstance(), so this function is
         * renamed to sharedInstance to avoid a signature clash.
         */
        @JvmName("sharedInstance")
        fun getInstance(): DialogUtil = instance
    }
}
