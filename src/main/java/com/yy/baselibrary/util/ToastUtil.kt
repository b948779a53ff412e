/*
 * Shows short or long toasts from a string or a string resource. Each toast is posted to a handler
 * on the main looper, so callers on any thread can use it. The public overloads only choose the
 * text and duration, then pass both to the private showToast.
 */
package com.yy.baselibrary.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtil {
    /**
     * Bound to the main looper, so every toast is created and shown on the UI thread whichever
     * thread calls in.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun showLongToast(context: Context, @StringRes messageId: Int) {
        // The resource string is resolved on the caller's thread; only creating and showing the
        // toast is posted.
        showToast(context, context.getString(messageId), Toast.LENGTH_LONG)
    }

    fun showToast(context: Context, @StringRes messageId: Int) {
        showToast(context, context.getString(messageId), Toast.LENGTH_SHORT)
    }

    fun showLongToast(context: Context, message: String) {
        showToast(context, message, Toast.LENGTH_LONG)
    }

    fun showToast(context: Context, message: String) {
        showToast(context, message, Toast.LENGTH_SHORT)
    }

    private fun showLongToast(
        context: Context,
        message: String,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        handler.post { Toast.makeText(context, message, duration).show() }
    }

    private fun showToast(
        context: Context,
        message: String,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        handler.post { Toast.makeText(context, message, duration).show() }
    }
}
