/*
 * Checks and requests Android runtime permissions for a fixed set of permission kinds, and reports
 * each outcome per kind to a PermissionListener. registerPermissionLaunchers must run on an
 * activity first. It stores one single-permission launcher per kind in a shared map, and
 * requestPermission later launches from that map. requestPermission returns early when the
 * permission is already held. It shows a two-button rationale dialog when the system says a
 * rationale is due, and otherwise launches directly. requestAllPermissions instead asks for every
 * missing kind at once and maps the returned permission strings back to kinds.
 */
package com.yy.baselibrary.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.yy.baselibrary.BaseActivity
import com.yy.baselibrary.R
import com.yy.baselibrary.listener.OnDialogButtonClickListener

/**
 * 权限帮助类
 */
object PermissionHelper {

    /**
     * Holds one launcher per PermissionType and is filled by registerPermissionLaunchers. Each
     * registration replaces the earlier entry, so the launchers and listener from the most
     * recently registered activity are the ones used.
     */
    private val mRequestPermissionLaunchers: MutableMap<PermissionType, ActivityResultLauncher<String>> =
        LinkedHashMap()

    private fun dispatchAllPermissionResults(
        listener: PermissionListener?,
        results: Map<String, Boolean>
    ) {
        // Each returned permission string is matched back to the first PermissionType with that
        // value. A string that matches no type produces no callback.
        results.forEach { (permission, isGranted) ->
            PermissionType.values().find {
                it.permission == permission
            }?.let {
                if (isGranted) {
                    listener?.onPermissionGranted(it)
                } else {
                    listener?.onPermissionDenied(
                        it
                    )
                }
            }
        }
    }

    private fun dispatchPermissionResult(
        listener: PermissionListener?,
        type: PermissionType,
        isGranted: Boolean
    ) {
        if (isGranted) {
            listener?.onPermissionGranted(type)
        } else {
            listener?.onPermissionDenied(type)
        }
    }

    /**
     * 是否有指定权限
     */
    fun hasPermission(context: Context, permissionType: PermissionType): Boolean {
        // An empty permission is one the running SDK level does not ask for, so it is held.
        return permissionType.permission.isEmpty() || ContextCompat.checkSelfPermission(
            context,
            permissionType.permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registers a launcher for every PermissionType, with the given listener captured in each
     * result callback. The platform's rule applies here: registerForActivityResult must be called
     * before the activity is started.
     */
    fun registerPermissionLaunchers(activity: BaseActivity, listener: PermissionListener?) {
        PermissionType.values().forEach { type ->
            mRequestPermissionLaunchers[type] = activity.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                dispatchPermissionResult(listener, type, isGranted)
            }
        }
    }

    /**
     * 一次性请求所有的权限
     */
    fun requestAllPermissions(activity: BaseActivity, listener: PermissionListener?) {
        // Only missing permissions are requested. hasPermission counts an empty permission string
        // as held, so POST_NOTIFICATION is left out below Android 13.
        val permissionsArray =
            PermissionType.values().filter { !hasPermission(activity, it) }.map { it.permission }
                .toTypedArray()
        if (permissionsArray.isNotEmpty()) {
            activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { results -> dispatchAllPermissionResults(listener, results) }
                .launch(permissionsArray)
        } else {
            // When nothing is missing, every type is reported as granted, with one callback per
            // type.
            PermissionType.values().forEach { listener?.onPermissionGranted(it) }
        }
    }

    /**
     * 申请单个权限
     */
    fun requestPermission(
        activity: Activity,
        childFragmentManager: FragmentManager,
        permissionType: PermissionType,
        listener: PermissionListener?
    ) {
        // If the permission is already held, granted is reported synchronously and neither the
        // dialog nor the launcher is used.
        if (hasPermission(activity, permissionType)) {
            listener?.onPermissionGranted(permissionType)
            return
        }
        // A rationale is due when the user has denied the permission before without choosing not
        // to be asked again. The dialog names the permission by its display string. Its first
        // listener launches the request, and its second reports denied without asking the system.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionType.permission)) {
            DialogUtil.getInstance().showTwoButtonMessageDialog(
                childFragmentManager,
                activity.getString(R.string.text_alert),
                activity.getString(R.string.text_allow_love_push_get_permission, activity.getString(permissionType.nameId)),
                "",
                "",
                OnDialogButtonClickListener {
                    mRequestPermissionLaunchers[permissionType]?.launch(permissionType.permission)
                }, OnDialogButtonClickListener {
                    listener?.onPermissionDenied(permissionType)
                }
            )
        } else {
            // If the map has no entry for this type, the ?. call skips the launch and the listener
            // hears nothing.
            mRequestPermissionLaunchers[permissionType]?.launch(permissionType.permission)
        }
    }

    /**
     * Each constant resolves its permission string once, from the SDK level when the class loads.
     * STORAGE picks READ_MEDIA_IMAGES on API 33 and above, READ_EXTERNAL_STORAGE on 29 to 32, and
     * WRITE_EXTERNAL_STORAGE below that. POST_NOTIFICATION is empty below 33.
     */
    enum class PermissionType(val permission: String, @StringRes val nameId: Int) {
        STORAGE(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) android.Manifest.permission.READ_EXTERNAL_STORAGE
            else android.Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.text_storage
        ),
        POST_NOTIFICATION(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.POST_NOTIFICATIONS
            else "", R.string.text_post_notification
        ),
    }

    /**
     * Callbacks are per permission type, so one requestAllPermissions call may invoke these
     * methods several times.
     */
    interface PermissionListener {
        /**
         * 当权限被授予时调用
         * @param permission 权限
         */
        fun onPermissionGranted(permission: PermissionType)

        /**
         * 当权限被拒绝时调用
         * @param permission 权限
         */
        fun onPermissionDenied(permission: PermissionType)
    }

}
