// Stand-in for Google Mobile Ads' initialization status (play-services-ads is not served here):
// there are no mediation adapters, so it carries nothing.
package com.google.android.gms.ads.initialization

class InitializationStatus internal constructor()
