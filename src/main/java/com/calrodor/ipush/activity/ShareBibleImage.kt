/*
 * Stores the image URL and share flag in the view model, then requests storage permission on the
 * main thread, where a grant makes the permission listener share that image.
 */
package com.calrodor.ipush.activity

import com.yy.baselibrary.util.PermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun shareBibleImage(
    activity: MainActivity,
    url: String
) {
    activity.mViewModel.setBibleImageUrl(url)
    activity.mViewModel.updateIsBibleShareStatus(true)
    withContext(Dispatchers.Main) {
        PermissionHelper.requestPermission(
            activity,
            activity.supportFragmentManager,
            PermissionHelper.PermissionType.STORAGE,
            activity.mPermissionListener
        )
    }
}
