/*
 * Handles a share request from the card dialog. It shows loading, then stores the image URL and
 * share flag in the view model on an IO coroutine. It then requests storage permission on the main
 * thread, where a grant makes the permission listener share the image rather than save it.
 */
package com.calrodor.ipush.activity

import com.calrodor.ipush.dialog.CardDialog
import com.yy.baselibrary.util.DialogUtil
import com.yy.baselibrary.util.PermissionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MainActivityCardDialogListener(
    private val activity: MainActivity
) : CardDialog.OnCardDialogListener {
    override fun onShare(url: String) {
        DialogUtil.getInstance().showLoading(activity)
        CoroutineScope(Dispatchers.IO).launch {
            activity.mViewModel.setBibleImageUrl(url)
            activity.mViewModel.updateIsBibleShareStatus(true)
            delay(300)
            withContext(Dispatchers.Main) {
                PermissionHelper.requestPermission(
                    activity,
                    activity.supportFragmentManager,
                    PermissionHelper.PermissionType.STORAGE,
                    activity.mPermissionListener
                )
            }
        }
    }
}
