/*
 * Wraps a Play Billing client to look up one subscription product, read the user's existing
 * subscription purchases and launch a purchase flow. A caller passes a ConnectionType and a
 * listener to startConnection. When setup succeeds, the state listener uses that type to run
 * either a product-details query or a purchases query, and sends the results back to the stored
 * listener. Outcomes of a launched purchase flow arrive separately through the purchases-updated
 * listener. Failed setup or a disconnect restarts the connection, and the listener and type fields
 * are read at callback time, so a later startConnection redirects pending callbacks.
 */
package com.calrodor.ipush.Util

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.yy.baselibrary.util.Logger

class BillingClientHelper (private val context: Context){
    private var mBillingClient: BillingClient? = null
    private var mConnectionType: ConnectionType? = null
    /**
     * Only OK with a non-empty list counts as a purchase; OK with a null or empty list falls
     * through to onError, as does every code other than USER_CANCELED.
     */
    private val mPurchasesUpdatedListener: PurchasesUpdatedListener =
        PurchasesUpdatedListener(fun(billingResult: BillingResult, purchases: List<Purchase?>?) {
            // response code 0: OK, 1: user canceled
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
                mOnBillingStateListener?.onPurchased()
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                mOnBillingStateListener?.onCancelPurchase()
            } else {
                mOnBillingStateListener?.onError(billingResult)
            }
        })
    private var mOnBillingStateListener: OnBillingStateListener? = null
    /**
     * Every method has an empty default body, so implementers override only the callbacks they
     * need.
     */
    interface OnBillingStateListener  {
        fun onObtainItemList(productDetailList: List<ProductDetails>) {}
        fun onPurchased() {}
        fun onCancelPurchase() {}
        /**
         * Receives the billing result and purchase list from the subscription purchases query
         * unchanged.
         */
        fun onValidPurchaseResult(billingResult: BillingResult, purchaseList: MutableList<Purchase>) {}
        fun onError(billingResult: BillingResult)  {}
        fun onBillingServiceDisconnected() {}
    }
    enum class ConnectionType {
        CAN_BUY_ITEM,
        VALID_PURCHASE_RESULT
    }

    /**
     * Properties and init run in declaration order, so mPurchasesUpdatedListener is already set
     * when it is passed to the builder.
     */
    init {
        mBillingClient = BillingClient.newBuilder(context)
            .setListener(mPurchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    private val mBillingClientStateListener: BillingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            Logger.d("setupfinished")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // mConnectionType is null when retryConnection runs before any startConnection,
                // and that case reconnects instead of querying.
                when (mConnectionType) {
                    ConnectionType.CAN_BUY_ITEM -> {
                        getCanBuyItem(object : ProductDetailsResponseListener {
                            override fun onProductDetailsResponse(
                                billingResult: BillingResult,
                                productDetailList: MutableList<ProductDetails>
                            ) {
                                // The billing result of the query is dropped; only the product
                                // list reaches the caller.
                                mOnBillingStateListener?.onObtainItemList(productDetailList)
                            }
                        })
                    }
                    ConnectionType.VALID_PURCHASE_RESULT -> {
                        getPurchaseResult()
                    }
                    else -> retryConnection()
                }
            } else {
                // Any non-OK setup result starts another connection attempt with the same state
                // listener.
                retryConnection()
            }
        }

        override fun onBillingServiceDisconnected() {
            Logger.d("Disconnected")
            // The reconnect is requested before the caller is notified of the disconnect.
            retryConnection()
            mOnBillingStateListener?.onBillingServiceDisconnected()
        }
    }
    fun retryConnection() {
        mBillingClient?.let{ billingClient ->
            billingClient.startConnection(mBillingClientStateListener)
        }
    }
    /**
     * Builds a query for exactly one product, SUBSCRIPTION_ID of type SUBS, and hands the
     * asynchronous answer to the given listener.
     */
    private fun getCanBuyItem(listener: ProductDetailsResponseListener) {

        val productBuilder = QueryProductDetailsParams.Product.newBuilder()
        productBuilder.setProductId(SUBSCRIPTION_ID)
        productBuilder.setProductType(BillingClient.ProductType.SUBS)
        val productList = listOf(productBuilder.build())
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        mBillingClient?.let { billingClient ->
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener)
        }
    }

    /**
     * The productDetails and offer token are expected to come from the list delivered by
     * onObtainItemList.
     */
    fun startBillingFlow(activity : Activity, productDetails : ProductDetails, selectedOfferToken : String)  {
        // TextUtils.isEmpty is true for both null and "", so either one throws before any billing
        // call.
        if (TextUtils.isEmpty(selectedOfferToken))
            throw IllegalArgumentException("offerToken can not be empty")
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(selectedOfferToken)
            .build()
        val productDetailsParamsList = listOf(productDetailsParams)
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        mBillingClient?.let { billingClient ->
            // the outcome of the flow reaches mPurchasesUpdatedListener
            val result = billingClient.launchBillingFlow(activity, flowParams)
            // A failed launch is only logged, and no listener callback fires for it.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Logger.e("Unable to buy item, Error response code: " + result.responseCode)
            }
        }

    }
    // 이 함수를 호출할 때마다 새로운 연결을 생성한다.
    fun startConnection(connectionType: ConnectionType, onBillingStateListener: OnBillingStateListener) {
        // Both fields are set before startConnection so the setup callback reads the new type and
        // listener.
        mConnectionType = connectionType
        mOnBillingStateListener = onBillingStateListener
        mBillingClient?.let { billingClient ->
            billingClient.startConnection(mBillingClientStateListener)
        }
    }

    private val mPurchaseResponseListener: PurchasesResponseListener =
        PurchasesResponseListener { billingResult: BillingResult, purchaseList: MutableList<Purchase> ->
            mOnBillingStateListener?.onValidPurchaseResult(billingResult, purchaseList)
        }

    /**
     * Queries all owned purchases of type SUBS, without filtering by SUBSCRIPTION_ID, and reports
     * them through mPurchaseResponseListener.
     */
    private fun getPurchaseResult() {
        val params = QueryPurchasesParams.newBuilder()
        params.setProductType(BillingClient.ProductType.SUBS)
        mBillingClient?.let{ billingClient ->
            val listener = mPurchaseResponseListener
            billingClient.queryPurchasesAsync(params.build(), listener)
        }
    }

    companion object {
        private lateinit var INSTANCE: BillingClientHelper
        private const val SUBSCRIPTION_ID = "lovepush_monthly_150"
        /**
         * The first call creates the instance with its context, and later calls return that same
         * instance whatever context they pass.
         */
        fun getInstance(context: Context): BillingClientHelper {
            if (!::INSTANCE.isInitialized)
                INSTANCE = BillingClientHelper(context)
            return INSTANCE
        }
    }
}
