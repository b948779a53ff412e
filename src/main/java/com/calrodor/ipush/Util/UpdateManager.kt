package com.calrodor.ipush.Util

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.calrodor.ipush.LoveApplication
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType

/**
 * App updates from Google Play, over LoveApplication's appUpdateManager. Does nothing when the
 * application is not a LoveApplication.
 */
class UpdateManager private constructor(activity: Activity) {

    private val mAppUpdateManager = (activity.applicationContext as? LoveApplication)?.appUpdateManager

    /**
     * The listener hears the update info only when Play answers.
     */
    fun checkAppUpdate(onSuccessListener: OnSuccessListener<AppUpdateInfo>) {
        mAppUpdateManager?.appUpdateInfo?.addOnSuccessListener(onSuccessListener)
    }

    /**
     * Starts a flexible (background) update. Download progress goes to the listener; the user's
     * answer to the update prompt comes back through the launcher.
     */
    fun updateAppFlexible(
        appUpdateInfo: AppUpdateInfo,
        installStateUpdatedListener: InstallStateUpdatedListener,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        val appUpdateManager = mAppUpdateManager ?: return
        appUpdateManager.registerListener(installStateUpdatedListener)
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            activityResultLauncher,
            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
        )
    }

    fun releaseResources(installStateUpdatedListener: InstallStateUpdatedListener) {
        mAppUpdateManager?.unregisterListener(installStateUpdatedListener)
    }

    companion object {
        fun getInstance(activity: Activity): UpdateManager = UpdateManager(activity)
    }
}
