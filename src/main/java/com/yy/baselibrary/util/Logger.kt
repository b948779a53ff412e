package com.yy.baselibrary.util

import android.util.Log

/**
 * 日志工具类
 */
object Logger {
    private const val TAG = "Logger"

    // A null message is logged as "null", since android.util.Log rejects null text.
    fun i(message: String?) {
        Log.i(TAG, message.toString())
    }

    fun d(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun w(message: String?) {
        Log.w(TAG, message.toString())
    }

    fun e(message: String?) {
        Log.e(TAG, message.toString())
    }
}
