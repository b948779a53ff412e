/*
 * Single-method dialog button callback whose implementations must also be Serializable.
 */
package com.yy.baselibrary.listener

import java.io.Serializable

/**
 * Dialog按钮点击监听器
 */
fun interface OnDialogButtonClickListener : Serializable {
    fun onClick()
}
