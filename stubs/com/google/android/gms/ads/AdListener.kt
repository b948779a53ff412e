// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served here): the banner
// and native-ad load callbacks; under the stand-in only onAdFailedToLoad is ever called.
package com.google.android.gms.ads

open class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
