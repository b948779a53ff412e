package com.calrodor.ipush

import android.app.Application
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.yy.baselibrary.util.extension.SharedPreferenceUtils

class LoveApplication : Application() {

    /**
     * The one Play app-update manager of the app; UpdateManager and MainActivity share it, so a
     * listener registered through one can be unregistered through the other. Created on first use.
     */
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    override fun onCreate() {
        super.onCreate()
        // Must run before any preference is read.
        SharedPreferenceUtils.init(this)
    }
}
