/*
 * Reacts to permission results for the main activity. A granted notification permission stores a
 * one-time preference flag. A granted storage permission either shares the image whose URL the
 * view model holds, when the share flag is set, or saves the activity's bible image under a dated
 * name. On denial, it dismisses loading and shows a toast if a rationale should be shown.
 * Otherwise it opens the app settings dialog for that type. Other permission types are ignored.
 */
package com.calrodor.ipush.activity

import com.calrodor.ipush.R
import com.yy.baselibrary.util.DateFormatManager
import com.yy.baselibrary.util.DialogUtil
import com.yy.baselibrary.util.FunctionUtil
import com.yy.baselibrary.util.PermissionHelper
import com.yy.baselibrary.util.ToastUtil
import com.yy.baselibrary.util.extension.SharedPreferenceUtils

internal class MainActivityPermissionListener(
    private val activity: MainActivity
) : PermissionHelper.PermissionListener {

    override fun onPermissionGranted(permissionType: PermissionHelper.PermissionType) {
        when (permissionType) {
            PermissionHelper.PermissionType.POST_NOTIFICATION -> {
                // The flag is written only once, and an existing key is left untouched whatever
                // its value.
                if (SharedPreferenceUtils.containsKey("post_notification_enable")) {
                    return
                }
                val editor = SharedPreferenceUtils.sharedPreferences.edit()
                editor.putBoolean("post_notification_enable", true)
                editor.apply()
            }
            PermissionHelper.PermissionType.STORAGE -> {
                // The card dialog and shareBibleImage set this flag before asking for storage,
                // which selects sharing over saving.
                if (activity.mViewModel.isBibleShareStatus().value == true) {
                    val url = activity.mViewModel.getBibleImageUrl().value ?: ""
                    activity.downloadShareAndDeleteImage(activity, url)
                    return
                }
                // The file name is a string resource filled with today's dash-formatted date.
                FunctionUtil.saveMediaToStorage(
                    activity,
                    activity.bibleInfoImage,
                    activity.contentResolver,
                    String.format(
                        activity.getString(R.string.text_love_bible_format),
                        DateFormatManager.getDashDateWithoutTimeText(System.currentTimeMillis())
                    )
                )
            }
            else -> {
            }
        }
    }

    override fun onPermissionDenied(permissionType: PermissionHelper.PermissionType) {
        // The share paths show the loading dialog before asking.
        DialogUtil.getInstance().dismissLoading()
        // This holds the type passed to the settings dialog, and the rationale and other branches
        // return before reaching it.
        val callback = when (permissionType) {
            PermissionHelper.PermissionType.POST_NOTIFICATION -> {
                if (activity.shouldShowRequestPermissionRationale(PermissionHelper.PermissionType.POST_NOTIFICATION.permission)) {
                    ToastUtil.showToast(
                        activity,
                        R.string.text_push_notification_cause_some_problem
                    )
                    return
                }
                PermissionHelper.PermissionType.POST_NOTIFICATION
            }
            PermissionHelper.PermissionType.STORAGE -> {
                if (activity.shouldShowRequestPermissionRationale(PermissionHelper.PermissionType.STORAGE.permission)) {
                    ToastUtil.showToast(
                        activity,
                        R.string.text_write_external_permission_need
                    )
                    return
                }
                PermissionHelper.PermissionType.STORAGE
            }
            else -> {
                return
            }
        }
        activity.showAppSettingDialog(callback)
    }
}
