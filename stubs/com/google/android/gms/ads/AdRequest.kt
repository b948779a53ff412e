// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served here): an ad request
// with no targeting.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
