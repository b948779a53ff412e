// Stand-in for Google Mobile Ads' errors (play-services-ads is not served here and the ad service
// can't be reached). Every load under the stand-in ends with [LoadAdError.noFill], posted on the
// main looper, so no ad ever shows.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    internal companion object {
        /** Posts the service's "no fill" answer (code 3) to [deliver] on the main looper. */
        fun postNoFill(deliver: (LoadAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post { deliver(LoadAdError(3, "No fill.", "com.google.android.gms.ads")) }
        }
    }
}
