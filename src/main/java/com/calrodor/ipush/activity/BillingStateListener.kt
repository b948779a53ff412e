/*
 * Turns a billing purchase query into the app's subscription flag, writing it to the
 * "is_subscribe" preference and passing it to the activity's view model.
 */
package com.calrodor.ipush.activity

import androidx.core.content.edit
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.calrodor.ipush.Util.BillingClientHelper
import com.yy.baselibrary.util.extension.SharedPreferenceUtils

class BillingStateListener(private val activity: MainActivity) :
    BillingClientHelper.OnBillingStateListener {
    override fun onValidPurchaseResult(billingResult: BillingResult, purchaseList: MutableList<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A single PURCHASED entry is enough, while an empty list or only pending purchases
            // store false.
            if (purchaseList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                SharedPreferenceUtils.sharedPreferences.edit {
                    putBoolean("is_subscribe", true)
                }
                activity.mViewModel.updateIsSubscribed(true)
                return
            } else {
                SharedPreferenceUtils.sharedPreferences.edit {
                    putBoolean("is_subscribe", false)
                }
            }
        }
        // This line is also reached on a non-OK response, where the stored preference is left
        // untouched.
        activity.mViewModel.updateIsSubscribed(false)
    }
}
