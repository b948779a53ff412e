package com.calrodor.ipush.Util

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

object AppsFlyerHelper {

    // Method to log subscription events
    fun logSubscriptionEvent(context: Context, currency: String, price: Double) {
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues[AFInAppEventParameterName.CURRENCY] = currency // Currency, e.g., "USD"
        eventValues[AFInAppEventParameterName.PRICE] = price // Subscription price, e.g., 9.99
        // Logs under the purchase event type, with the given Context handed to the SDK.
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, eventValues)
    }

    // Method to log error events
    fun logAppsFlyerError(context: Context, key: String, error: String) {
        val errorValues: MutableMap<String, Any> = HashMap()
        // The caller-chosen key is the event's only parameter.
        errorValues[key] = error // e.g., "error_code": "500"
        AppsFlyerLib.getInstance().logEvent(context, "af_error", errorValues)
    }
}
