// Stand-in for firebase-analytics-ktx (not served here): the Firebase.analytics extension on the
// real com.google.firebase.ktx.Firebase object, giving one logging FirebaseAnalytics per process.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val analyticsInstance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = analyticsInstance
