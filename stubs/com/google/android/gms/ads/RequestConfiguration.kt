// Stand-in for Google Mobile Ads' request configuration (play-services-ads is not served here):
// the child-directed tag and the maximum content rating set through its builder.
package com.google.android.gms.ads

class RequestConfiguration private constructor(
    val tagForChildDirectedTreatment: Int,
    val maxAdContentRating: String
) {
    fun toBuilder(): Builder =
        Builder().setTagForChildDirectedTreatment(tagForChildDirectedTreatment).setMaxAdContentRating(maxAdContentRating)

    class Builder {
        private var tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
        private var maxAdContentRating = ""

        fun setTagForChildDirectedTreatment(tag: Int): Builder = apply { tagForChildDirectedTreatment = tag }

        fun setMaxAdContentRating(rating: String): Builder = apply { maxAdContentRating = rating }

        fun build(): RequestConfiguration = RequestConfiguration(tagForChildDirectedTreatment, maxAdContentRating)
    }

    companion object {
        const val TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1
        const val TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1
        const val MAX_AD_CONTENT_RATING_G = "G"
    }
}
