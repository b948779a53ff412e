/*
 * Forwards a click to onNoDoubleClick only if over one second has passed since the last forwarded
 * click, so rapid repeats are dropped.
 */
package com.yy.baselibrary.listener

import android.view.View
import java.util.Calendar

/**
 * 防多次点击监听器
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    companion object {
        private const val MIN_CLICK_DELAY_TIME: Int = 1000
    }
    /**
     * Starts at zero, so the first click always passes.
     */
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val currentTime = Calendar.getInstance().timeInMillis
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onNoDoubleClick(view)
        }
    }

    abstract fun onNoDoubleClick(view: View)
}
