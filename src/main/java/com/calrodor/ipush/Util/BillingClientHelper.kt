package com.calrodor.ipush.Util

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.i_2

import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzb
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList
import com.yy.baselibrary.util.Logger

import app.core.a_2
import app.core.b
import app.core.b0_2
import app.core.c
import app.core.c0_2
import app.core.d0_2
import app.core.d_2
import app.core.e_2
import app.core.f_2
import app.core.h_2
import app.core.i0_2
import app.core.k0_2
import app.core.k_2
import app.core.m_2
import app.core.r_2
import app.core.s_2
import app.core.t_2
import app.core.u
import app.core.v_2
import app.core.w_2
import app.core.x_2
import app.core.y_2
import app.core.z_2

import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import y1.p_2

class BillingClientHelper (private val context: Context){
    private var mBillingClient: a_2? = null
    private var mConnectionType: ConnectionType? = null
    private val mPurchasesUpdatedListener: u =
        u(fun(billingResult: k_2, purchases: List<Purchase?>?) {
            // response code 0: OK, 1: user canceled
            if (billingResult.a == 0 && purchases != null && !purchases.isEmpty()) {
                mOnBillingStateListener?.onPurchased()
            } else if (billingResult.a == 1) {
                mOnBillingStateListener?.onCancelPurchase()
            } else {
                mOnBillingStateListener?.onError(billingResult)
            }
        })
    private var mOnBillingStateListener: OnBillingStateListener? = null
    interface OnBillingStateListener  {
        fun onObtainItemList(productDetailList: List<r_2>) {}
        fun onPurchased() {}
        fun onCancelPurchase() {}
        fun onValidPurchaseResult(billingResult: k_2, purchaseList: List<Purchase>) {}
        fun onError(billingResult: k_2)  {}
        fun onBillingServiceDisconnected() {}
    }
    enum class ConnectionType {
        CAN_BUY_ITEM,
        VALID_PURCHASE_RESULT
    }

    init {
        val pendingPurchasesParams = m_2(false)
        if (context == null)
            throw IllegalArgumentException("Please provide a valid Context.")
        if (!pendingPurchasesParams.a)
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        mBillingClient = b(pendingPurchasesParams, context, mPurchasesUpdatedListener)
    }

    private val mBillingClientStateListener: c = object : c {
        override fun onBillingSetupFinished(billingResult: k_2) {
            Logger.d("setupfinished")
            if (billingResult.a == 0) {
                when (mConnectionType) {
                    ConnectionType.CAN_BUY_ITEM -> {
                        getCanBuyItem(object : s_2 {
                            override fun onProductDetailsResponse(
                                billingResult: k_2,
                                productDetailList: MutableList<r_2>
                            ) {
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
                retryConnection()
            }
        }

        override fun onBillingServiceDisconnected() {
            Logger.d("Disconnected")
            retryConnection()
            mOnBillingStateListener?.onBillingServiceDisconnected()
        }
    }
    fun retryConnection() {
        mBillingClient?.let{ billingClient ->
            billingClient.a(mBillingClientStateListener)
        }
    }
    private fun getCanBuyItem(listener: s_2) {

        val queryParamsBuilder = v_2(null as i_2?)
        val productBuilder = w_2(0)
        productBuilder.a = SUBSCRIPTION_ID
        productBuilder.b = "subs"
        val productList = ImmutableList.of(x_2(productBuilder))
        if (productList == null || productList.isEmpty())
            throw IllegalArgumentException("Product list cannot be empty.")
        val productTypes = HashSet<String>()
        for (product in productList) {
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1)
            throw IllegalArgumentException("All products should be of the same product type.")
        queryParamsBuilder.b_2 = zzai.zzj(productList)
        val queryProductDetailsParams = y_2(queryParamsBuilder)

        mBillingClient?.let { billingClient ->
            val client = billingClient as b
            val result: k_2
            if (!client.b()) {
                result = k0_2.h
                client.g(i0_2.a(2, 7, result))
            } else if (!client.p) {
                zzb.zzk("BillingClient", "Querying product details is not supported.")
                result = k0_2.m
                client.g(i0_2.a(20, 7, result))
            } else {
                // a non-null future means the response is delivered asynchronously
                if (client.f(c0_2(client, queryProductDetailsParams, listener, 0), 30000L, b0_2(1, client, listener), client.c()) != null) {
                    return
                }
                result = if (client.a != 0 && client.a != 3) k0_2.f else k0_2.h
                client.g(i0_2.a(25, 7, result))
            }
            listener.onProductDetailsResponse(result, ArrayList())
        }
    }

    fun startBillingFlow(activity : Activity, productDetails : r_2, selectedOfferToken : String)  {
        val setData = e_2(null as d_2?)
        setData.b = productDetails
        if (productDetails.a() != null){
            val defaultOfferToken = productDetails.a().a
            if (defaultOfferToken != null) {
                setData.c_2 = defaultOfferToken
            }
        }
        if (TextUtils.isEmpty(selectedOfferToken))
            throw IllegalArgumentException("offerToken can not be empty")
        setData.c_2 = selectedOfferToken
        zzaa.zzc(setData.b as r_2?, "ProductDetails is required for constructing ProductDetailsParams.")
        if ((setData.b as r_2).h != null) {
            zzaa.zzc(setData.c_2 as String?, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }
        val productDetailsParams = p_2.b(f_2(setData))
        val productDetailsParamsList = ArrayList(productDetailsParams)
        val hasProducts = !productDetailsParamsList.isEmpty()
        if (!hasProducts)
            throw IllegalArgumentException("Details of the products must be provided.")
        val firstParams = productDetailsParamsList[0] as f_2
        for (index in 0 until productDetailsParamsList.size) {
            val params = productDetailsParamsList[index] as f_2?
                ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            if (index != 0) {
                val details = params.a
                if (details.d != firstParams.a.d && details.d != "play_pass_subs")
                    throw IllegalArgumentException("All products should have same ProductType.")
            }
        }
        val packageName = firstParams.a.b.optString("packageName")
        for (params in productDetailsParamsList) {
            params as f_2
            if (firstParams.a.d != "play_pass_subs" && params.a.d != "play_pass_subs"
                && packageName != params.a.b.optString("packageName"))
                throw IllegalArgumentException("All products must have the same package name.")
        }
        val flowParams = e.i_2()
        flowParams.a = hasProducts && !(productDetailsParamsList[0] as f_2).a.b.optString("packageName").isEmpty()
        flowParams.b = null
        flowParams.c = null
        val hasOldPurchaseInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val hasExternalTransactionId = !TextUtils.isEmpty(null)
        if (hasOldPurchaseInfo && hasExternalTransactionId)
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        val subscriptionUpdateParams = h_2(0)
        subscriptionUpdateParams.b = null
        subscriptionUpdateParams.d = 0
        subscriptionUpdateParams.c = null
        flowParams.d = subscriptionUpdateParams
        flowParams.f = ArrayList()
        flowParams.g = false
        flowParams.e = zzai.zzj(productDetailsParamsList)
        mBillingClient?.let { billingClient ->
            val client = billingClient as b
            if (client.d != null && client.d.b != null) {
                var result: k_2
                if (!client.b()) {
                    result = k0_2.h
                    client.g(i0_2.a(2, 2, result))
                } else {
                    val skuDetailsList = ArrayList<Any?>()
                    skuDetailsList.addAll(flowParams.f)
                    val productParamsList = flowParams.e
                    i_2.m(zzan.zza(skuDetailsList, null))
                    val firstProductParams = zzan.zza(productParamsList, null) as f_2
                    val firstDetails = firstProductParams.a
                    val productId = firstDetails.c
                    val productType = firstDetails.d
                    if (productType == "subs" && !client.i) {
                        zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                        result = k0_2.j
                        client.g(i0_2.a(9, 2, result))
                    } else {
                        val hasExtraParams = !(flowParams.b == null && flowParams.c == null
                                && flowParams.d.c == null && flowParams.d.d == 0 && !flowParams.a && !flowParams.g)
                        if (hasExtraParams && !client.k) {
                            zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                            result = k0_2.e_3
                            client.g(i0_2.a(18, 2, result))
                        } else if (skuDetailsList.size > 1 && !client.o) {
                            zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                            result = k0_2.k
                            client.g(i0_2.a(19, 2, result))
                        } else if (productParamsList.isEmpty() || client.p) {
                            run launch@{
                                val future: Future<*>?
                                val defaultErrorReason: Int
                                if (client.k) {
                                    val enablePendingPurchases = client.l
                                    val enablePendingPurchasesForSubs = client.q
                                    val pendingPurchasesParams = client.t
                                    val oneTimePendingEnabled = pendingPurchasesParams.a
                                    val prepaidPendingEnabled = pendingPurchasesParams.b
                                    val alternativeBilling = client.u
                                    val libraryVersion = client.b
                                    val bundle = Bundle()
                                    bundle.putString("playBillingLibraryVersion", libraryVersion)
                                    val prorationMode = flowParams.d.d
                                    if (prorationMode != 0) {
                                        bundle.putInt("prorationMode", prorationMode)
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        bundle.putString("accountId", flowParams.b)
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        bundle.putString("obfuscatedProfileId", flowParams.c)
                                    }
                                    if (flowParams.g) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace",
                                            ArrayList(Arrays.asList(*arrayOf<String?>(null))))
                                    }
                                    if (!TextUtils.isEmpty(flowParams.d.b)) {
                                        bundle.putString("oldSkuPurchaseToken", flowParams.d.b)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null)
                                    }
                                    if (!TextUtils.isEmpty(flowParams.d.c)) {
                                        bundle.putString("originalExternalTransactionId", flowParams.d.c)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null)
                                    }
                                    if (enablePendingPurchases && oneTimePendingEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true)
                                    }
                                    if (enablePendingPurchasesForSubs && prepaidPendingEnabled) {
                                        bundle.putBoolean("enablePendingPurchaseForSubscriptions", true)
                                    }
                                    if (alternativeBilling) {
                                        bundle.putBoolean("enableAlternativeBilling", true)
                                    }
                                    if (!skuDetailsList.isEmpty()) {
                                        val skuDetailsTokens = ArrayList<String>()
                                        ArrayList<String>()
                                        ArrayList<String>()
                                        ArrayList<String>()
                                        ArrayList<String>()
                                        val iterator = skuDetailsList.iterator()
                                        if (iterator.hasNext()) {
                                            i_2.m(iterator.next())
                                            throw NullPointerException()
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                        }
                                        if (skuDetailsList.size > 1) {
                                            val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                                            val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                                            if (1 < skuDetailsList.size) {
                                                i_2.m(skuDetailsList[1])
                                                throw NullPointerException()
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                        }
                                    } else {
                                        val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                                        val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                                        val skuDetailsTokens = ArrayList<String>()
                                        val offerIdTokens = ArrayList<String>()
                                        val serializedDocIds = ArrayList<String>()
                                        for (index in 0 until productParamsList.size) {
                                            val params = productParamsList[index] as f_2
                                            val details = params.a
                                            if (!details.f.isEmpty()) {
                                                skuDetailsTokens.add(details.f)
                                            }
                                            offerIdTokens.add(params.b)
                                            if (!TextUtils.isEmpty(details.g)) {
                                                serializedDocIds.add(details.g)
                                            }
                                            if (index > 0) {
                                                additionalSkus.add((productParamsList[index] as f_2).a.c)
                                                additionalSkuTypes.add((productParamsList[index] as f_2).a.d)
                                            }
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                        }
                                    }
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                        result = k0_2.l
                                        client.g(i0_2.a(21, 2, result))
                                        return@launch
                                    }
                                    val hasPackageName: Boolean
                                    if (!TextUtils.isEmpty(firstProductParams.a.b.optString("packageName"))) {
                                        bundle.putString("skuPackageName", firstProductParams.a.b.optString("packageName"))
                                        hasPackageName = true
                                    } else {
                                        hasPackageName = false
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null)
                                    }
                                    val intent = activity.intent
                                    if (intent == null) {
                                        zzb.zzk("BillingClient", "Activity's intent is null.")
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                        bundle.putString("proxyPackage", proxyPackage)
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                client.e_3.packageManager.getPackageInfo(proxyPackage!!, 0).versionName)
                                        } catch (ex: PackageManager.NameNotFoundException) {
                                            bundle.putString("proxyPackageVersion", "package not found")
                                        }
                                    }
                                    val apiVersion = if (client.p && !productParamsList.isEmpty()) 17
                                        else if (client.n && hasPackageName) 15
                                        else if (client.l) 9
                                        else 6
                                    future = client.f(d0_2(client, apiVersion, productId, productType, flowParams, bundle), 5000L, null, client.c)
                                    defaultErrorReason = 78
                                } else {
                                    future = client.f(c0_2(client, productId, productType, 2), 5000L, null, client.c)
                                    defaultErrorReason = 80
                                }
                                var failureReason: Int
                                try {
                                    val responseResult: k_2
                                    if (future == null) {
                                        responseResult = k0_2.h
                                        client.g(i0_2.a(25, 2, responseResult))
                                    } else {
                                        val buyIntentBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                        val responseCode = zzb.zzb(buyIntentBundle, "BillingClient")
                                        val debugMessage = zzb.zzg(buyIntentBundle, "BillingClient")
                                        if (responseCode == 0) {
                                            val buyIntent = Intent(activity, ProxyBillingActivity::class.java)
                                            buyIntent.putExtra("BUY_INTENT",
                                                buyIntentBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                                            activity.startActivity(buyIntent)
                                            return
                                        }
                                        zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode)
                                        responseResult = k0_2.a(responseCode, debugMessage)
                                        client.g(i0_2.a(if (buyIntentBundle != null) 23 else defaultErrorReason, 2, responseResult))
                                    }
                                    client.d(responseResult)
                                    return
                                } catch (ex: TimeoutException) {
                                    zzb.zzl("BillingClient",
                                        "Time out while launching billing flow. Try to reconnect", ex)
                                    result = k0_2.i
                                    failureReason = 4
                                } catch (ex: CancellationException) {
                                    zzb.zzl("BillingClient",
                                        "Time out while launching billing flow. Try to reconnect", ex)
                                    result = k0_2.i
                                    failureReason = 4
                                } catch (ex: Exception) {
                                    zzb.zzl("BillingClient",
                                        "Exception while launching billing flow. Try to reconnect", ex)
                                    result = k0_2.h
                                    failureReason = 5
                                }
                                client.g(i0_2.a(failureReason, 2, result))
                            }
                        } else {
                            zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                            result = k0_2.m
                            client.g(i0_2.a(20, 2, result))
                        }
                    }
                }
                client.d(result)
            } else {
                client.g(i0_2.a(12, 2, k0_2.o))
            }
        }

    }
    // 이 함수를 호출할 때마다 새로운 연결을 생성한다.
    fun startConnection(connectionType: ConnectionType, onBillingStateListener: OnBillingStateListener) {
        mConnectionType = connectionType
        mOnBillingStateListener = onBillingStateListener
        mBillingClient?.let { billingClient ->
            billingClient.a(mBillingClientStateListener)
        }
    }

    private val mPurchaseResponseListener: t_2 =
        t_2 { billingResult: k_2, purchaseList: List<Purchase> ->
            mOnBillingStateListener?.onValidPurchaseResult(billingResult, purchaseList)
        }

    private fun getPurchaseResult() {
        val params = z_2(0)
        params.b = "subs"
        mBillingClient?.let{ billingClient ->
            val productType = params.b ?: throw IllegalArgumentException("Product type must be set")
            val listener = mPurchaseResponseListener
            val client = billingClient as b
            val result: k_2
            val reason: Int
            if (!client.b()) {
                result = k0_2.h
                reason = 2
            } else if (TextUtils.isEmpty(productType)) {
                zzb.zzk("BillingClient", "Please provide a valid product type.")
                result = k0_2.d
                reason = 50
            } else {
                // a non-null future means the response is delivered asynchronously
                if (client.f(c0_2(client, productType, listener, 1), 30000L,
                        b0_2(0, client, listener), client.c()) != null) {
                    return
                }
                result = if (client.a != 0 && client.a != 3) k0_2.f else k0_2.h
                reason = 25
            }
            client.g(i0_2.a(reason, 9, result))
            listener.onQueryPurchasesResponse(result, zzai.zzk())
        }
    }

    companion object {
        private lateinit var INSTANCE: BillingClientHelper
        private const val SUBSCRIPTION_ID = "lovepush_monthly_150"
        fun getInstance(context: Context): BillingClientHelper {
            if (!::INSTANCE.isInitialized)
                INSTANCE = BillingClientHelper(context)
            return INSTANCE
        }
    }
}
