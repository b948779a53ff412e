// Stand-in for Google Mobile Ads' native ad (play-services-ads is not served here): the assets the
// app reads. The stand-in service never fills a native ad, so no instance is ever made.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.MediaContent

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val images: List<Image>
    abstract val mediaContent: MediaContent?

    abstract fun destroy()

    /** An image asset of a native ad. */
    abstract class Image

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
