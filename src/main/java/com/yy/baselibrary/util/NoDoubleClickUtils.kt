package com.yy.baselibrary.util

/**
 * 防多次点击工具类
 */
object NoDoubleClickUtils {
    private const val MIN_CLICK_DELAY_TIME: Long = 1000
    private var lastClickTime: Long = 0

    /**
     * True for a click within 1000 ms of the last accepted one, shared by all callers. Only an
     * accepted click restarts the window, as in NoDoubleClickListener.
     */
    @Synchronized
    fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime <= MIN_CLICK_DELAY_TIME) {
            return true
        }
        lastClickTime = currentTime
        return false
    }
}
