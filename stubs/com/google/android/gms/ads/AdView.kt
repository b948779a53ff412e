// Stand-in for Google Mobile Ads' banner view (play-services-ads is not served here): an empty
// FrameLayout whose every load reports no fill to its adListener, so it never shows an ad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    private var adSize: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun loadAd(adRequest: AdRequest) {
        LoadAdError.postNoFill { error -> adListener?.onAdFailedToLoad(error) }
    }

    /** Nothing was loaded, so there is nothing to release. */
    fun destroy() {}
}
