// Stand-in for Google Mobile Ads' native-ad loader (play-services-ads is not served here): every
// load reports no fill to the loader's AdListener, so the native-ad callback is never called.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val adListener: AdListener?) {

    fun loadAd(adRequest: AdRequest) {
        LoadAdError.postNoFill { error -> adListener?.onAdFailedToLoad(error) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var nativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = apply { nativeAdLoadedListener = listener }

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        fun build(): AdLoader = AdLoader(adListener)
    }
}
