/*
 * Starts the shared billing client's connection for purchase validation, reporting to the
 * activity's billing state listener.
 */
package com.calrodor.ipush.activity

import com.calrodor.ipush.Util.BillingClientHelper

internal fun connectBilling(
    activity: MainActivity
) = BillingClientHelper.getInstance(activity).startConnection(
    BillingClientHelper.ConnectionType.VALID_PURCHASE_RESULT,
    activity.mOnBillingStateListener
)
