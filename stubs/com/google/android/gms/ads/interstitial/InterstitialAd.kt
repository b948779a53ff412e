// Stand-in for Google Mobile Ads' interstitial ad (play-services-ads is not served here): every
// load reports no fill to its callback, so no interstitial is ever made or shown.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            LoadAdError.postNoFill { error -> loadCallback.onAdFailedToLoad(error) }
        }
    }
}
