/*
 * Callback pair reporting a tap or a long press at an adapter position.
 */
package com.yy.baselibrary.listener

/**
 * adapter点击监听器
 */
interface OnAdapterPositionClickListener {
    fun onClick(position: Int)
    fun onLongClick(position: Int)
}
