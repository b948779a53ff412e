// Stand-in for Google Mobile Ads' MediaContent (play-services-ads is not served here): the media
// of a native ad, which the stand-in never delivers.
package com.google.android.gms.ads

interface MediaContent
