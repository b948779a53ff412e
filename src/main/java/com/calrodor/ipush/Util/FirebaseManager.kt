/*
 * Logs named analytics events, with no parameters, through Firebase Analytics. The analytics
 * instance is fetched lazily, but init touches it at once by setting the name user property, and
 * the companion caches one shared instance.
 */
package com.calrodor.ipush.Util

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class FirebaseManager(private val context: Context) {
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    init {
        mFirebaseAnalytics.setUserProperty("name","")
    }

    fun logEvent(eventName: String) {
        mFirebaseAnalytics.logEvent(eventName,null)
    }

    companion object {
        private var INSTANCE: FirebaseManager? = null

        /**
         * Later calls reuse the cached instance and ignore their context.
         */
        fun getInstance(context: Context): FirebaseManager {
            return INSTANCE ?: FirebaseManager(context).also { INSTANCE = it }
        }
    }
}
