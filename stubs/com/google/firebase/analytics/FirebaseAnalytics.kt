// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is not served here and
// its service can't be reached): user properties and events are written to the Android log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "user property $name=$value")
    }

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "event $name ${params ?: ""}".trimEnd())
    }

    private companion object {
        const val TAG = "FirebaseAnalytics"
    }
}
