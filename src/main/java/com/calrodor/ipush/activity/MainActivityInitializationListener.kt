/*
 * Receives the ads SDK's initialization-complete callback and only logs that it finished, without
 * inspecting the reported status.
 */
package com.calrodor.ipush.activity

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.yy.baselibrary.util.Logger

internal class MainActivityInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        Logger.i("Admob init finished")
    }
}
