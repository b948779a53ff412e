/*
 * Dialog button handler whose click only dismisses the shared loading dialog.
 */
package com.calrodor.ipush.activity

import com.yy.baselibrary.listener.OnDialogButtonClickListener
import com.yy.baselibrary.util.DialogUtil

internal class MainActivityAppSettingClickListener : OnDialogButtonClickListener {
    override fun onClick() {
        DialogUtil.getInstance().dismissLoading()
    }
}
