/*
 * Shows a subscription screen, looks up the subscription product through BillingClientHelper, and
 * starts a purchase when the user taps the ripple button. On view creation it first checks
 * existing purchases; if there are none, the same billing listener is reused to load product
 * details, and those details fill the price label. A successful purchase triggers two chained
 * animations. When they finish, isSubscribed is set on the activity-scoped
 * SettingProcessViewModel. An observer mirrors that flag into the label text and into
 * SharedPreferences under "is_subscribe".
 */
package com.calrodor.ipush.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.calrodor.ipush.R
import com.calrodor.ipush.Util.AppsFlyerHelper
import com.calrodor.ipush.Util.BillingClientHelper
import com.calrodor.ipush.activity.SettingProcessActivity
import com.calrodor.ipush.databinding.FragmentSubscriptionBinding
import com.calrodor.ipush.viewmodel.SettingProcessViewModel
import com.yy.baselibrary.BaseFragment
import com.yy.baselibrary.listener.OnFragmentInteractionListener
import com.yy.baselibrary.util.FunctionUtil
import com.yy.baselibrary.util.Logger
import com.yy.baselibrary.util.NoDoubleClickUtils
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionFragment : BaseFragment() {

    companion object {
        /**
         * The arguments bundle is empty, so the fragment reads no creation parameters.
         */
        fun newInstance(): SubscriptionFragment {
            return SubscriptionFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    private lateinit var binding: FragmentSubscriptionBinding

    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    private var mProductDetails: ProductDetails? = null

    /**
     * This model is scoped to the host activity, so isSubscribed and fragmentInteractionListener
     * are shared with whatever else that activity hosts.
     */
    private val mViewModel: SettingProcessViewModel by activityViewModels()

    /**
     * Each lazy view reads binding on first access, so none may be touched before onCreateView
     * assigns it; the lazy then keeps that first view for the fragment's lifetime.
     */
    private val mCloseImageButton: ImageButton by lazy { binding.closeImageButton }
    private val mPriceTextView: TextView by lazy { binding.priceTextView }
    private val mFirstRippleView: View by lazy { binding.firstRippleView }
    private val mSecondRippleView: View by lazy { binding.secondRippleView }
    private val mRippleAnimLayout: ConstraintLayout by lazy { binding.rippleAnimLayout }
    private val mSubscribeTextView: TextView by lazy { binding.subscribeTextView }

    /**
     * Filled by onObtainItemList and reported by onPurchased; until product details arrive they
     * stay "" and 0.0.
     */
    private var mCurrency: String = ""
    private var mPrice: Double = 0.0

    /**
     * The end of the fade-out swaps the text and starts the fade-in, whose own listener finally
     * marks the user as subscribed.
     */
    private val startSubscribeAnimListener =
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mSubscribeTextView.text = getString(R.string.text_subscribed)
                endSubscribeAnim()
            }
        }

    private val endSubscribeAnimListener =
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Setting the flag fires the observer in initObserver, which rewrites the label
                // and persists the value.
                mViewModel.updateIsSubscribed(true)
            }
        }

    /**
     * One listener serves both connection passes: VALID_PURCHASE_RESULT leads to
     * onValidPurchaseResult, and CAN_BUY_ITEM leads to onObtainItemList.
     */
    private val mOnBillingStateListener: BillingClientHelper.OnBillingStateListener =
        object : BillingClientHelper.OnBillingStateListener {
            override fun onBillingServiceDisconnected() {

            }

            override fun onObtainItemList(productDetailList: List<ProductDetails>) {
                // Skips late callbacks after the fragment is detached, because getString and
                // requireActivity below need an attached fragment.
                if (!isAdded || productDetailList.isEmpty()) return

                mProductDetails = productDetailList[0]

                Logger.d("$mProductDetails")

                // The !! throws if the first product has no subscription offers.
                val subscriptionOfferDetails = mProductDetails?.subscriptionOfferDetails!!
                // Display pricing uses the second offer when at least two exist. With offers [A,
                // B], B is priced, but purchases below always use A's token.
                val offerDetails = if (subscriptionOfferDetails.size > 1) {
                    subscriptionOfferDetails[1]
                } else {
                    subscriptionOfferDetails[0]
                }

                val pricingPhases =
                    offerDetails.pricingPhases
                // Only the first pricing phase of the chosen offer is read.
                val pricingPhase = pricingPhases.pricingPhaseList[0]

                mCurrency = pricingPhase?.priceCurrencyCode ?: getString(R.string.text_nt)
                mPrice = (pricingPhase?.formattedPrice?.let { price ->
                    price.substring(1, price.length - 1)
                } ?: getString(R.string.text_nt)).toDouble()

                // A zero-micros first phase opens the purchase flow at once instead of showing a
                // price; a null product or token makes the return exit the whole callback.
                if (pricingPhase != null && pricingPhase.priceAmountMicros == 0L) {
                    BillingClientHelper.getInstance(requireActivity()).startBillingFlow(
                        requireActivity(),
                        mProductDetails ?: return,
                        mProductDetails?.subscriptionOfferDetails?.get(0)?.offerToken ?: return
                    )
                } else {
                    // The label update runs on the main dispatcher in a new scope that is not tied
                    // to the fragment or view lifecycle.
                    CoroutineScope(Dispatchers.Main).launch {
                        mPriceTextView.text =
                            getString(
                                R.string.text_subscription_price,
                                pricingPhase?.priceCurrencyCode,
                                FunctionUtil.formatNumber(pricingPhase?.formattedPrice?.let { price ->
                                    price.substring(1, price.length - 1).toDouble()
                                } ?: 0.0)
                            )

                    }
                }
            }

            override fun onPurchased() {
                // Reports the currency and price parsed in onObtainItemList before the success
                // animation starts.
                AppsFlyerHelper.logSubscriptionEvent(requireContext(), mCurrency, mPrice)

                startSubscribeAnim()
            }

            override fun onError(billingResult: BillingResult) {
                Logger.e("${billingResult.responseCode} ${billingResult.debugMessage}")
            }

            override fun onCancelPurchase() {

            }

            override fun onValidPurchaseResult(
                billingResult: BillingResult,
                purchaseList: MutableList<Purchase>
            ) {
                // No existing purchase: clears the flag, then reconnects to load purchasable
                // product details.
                if (purchaseList.isEmpty()) {
                    mViewModel.updateIsSubscribed(false)

                    BillingClientHelper.getInstance(requireActivity()).startConnection(
                        BillingClientHelper.ConnectionType.CAN_BUY_ITEM, this
                    )
                } else {
                    // Only the first purchase is checked; any state other than PURCHASED leaves
                    // the flag unchanged.
                    if (purchaseList[0].purchaseState == Purchase.PurchaseState.PURCHASED) {
                        mViewModel.updateIsSubscribed(true)
                    }
                }
            }

        }

    private val mOnClickListener = View.OnClickListener { view ->
        if (NoDoubleClickUtils.isDoubleClick()) return@OnClickListener

        when (view) {
            mCloseImageButton -> {
                mOnFragmentInteractionListener?.onBackFromFragment()
            }

            mRippleAnimLayout -> {
                // An already subscribed user gets no new billing flow.
                if (mViewModel.isSubscribed.value == true)
                    return@OnClickListener

                // Until onObtainItemList has stored product details, or if the first offer has no
                // token, the tap silently does nothing.
                BillingClientHelper.getInstance(requireActivity()).startBillingFlow(
                    requireActivity(),
                    mProductDetails ?: return@OnClickListener,
                    mProductDetails?.subscriptionOfferDetails?.get(0)?.offerToken ?: return@OnClickListener
                )

            }
        }
    }

    /**
     * Slides the label from -40px back to 0 while fading it in over 280 ms, mirroring
     * startSubscribeAnim.
     */
    private fun endSubscribeAnim() {
        val endMoveAnim = ObjectAnimator.ofFloat(mSubscribeTextView, View.TRANSLATION_Y, -40f, 0f)
        endMoveAnim.interpolator = LinearInterpolator()
        endMoveAnim.duration = 280L

        val endFadeAnim = ObjectAnimator.ofFloat(mSubscribeTextView, View.ALPHA, 0f, 1f)
        endFadeAnim.interpolator = LinearInterpolator()
        endFadeAnim.duration = 280L

        val endAnimSet = AnimatorSet()
        endAnimSet.playTogether(endMoveAnim, endFadeAnim)
        endAnimSet.addListener(endSubscribeAnimListener)
        endAnimSet.start()
    }

    private fun initData() {
        mOnFragmentInteractionListener = mViewModel.fragmentInteractionListener
    }

    /**
     * Each value written to isSubscribed updates the label and is written to SharedPreferences
     * with apply, so the disk write happens asynchronously.
     */
    private fun initObserver() {
        mViewModel.apply {
            isSubscribed.observe(viewLifecycleOwner) {
                mSubscribeTextView.text = when (it) {
                    true -> getString(R.string.text_subscribed)
                    false -> getString(R.string.text_subscribe_to_unlock_all_features)
                }

                val editor = SharedPreferenceUtils.sharedPreferences.edit()
                editor.putBoolean("is_subscribe", it)
                editor.apply()

                // With a 16–18 sp range and a 2 sp step, auto-size picks only 16 or 18 sp.
                mSubscribeTextView.setAutoSizeTextTypeUniformWithConfiguration(
                    16,
                    18,
                    2,
                    TypedValue.COMPLEX_UNIT_SP
                )
            }
        }
    }

    private fun initView() {
    }

    /**
     * Lifts the label 40px and fades it out over 450 ms; startSubscribeAnimListener continues the
     * sequence.
     */
    private fun startSubscribeAnim() {
        val startMoveAnim = ObjectAnimator.ofFloat(mSubscribeTextView, View.TRANSLATION_Y, 0f, -40f)
        startMoveAnim.interpolator = LinearInterpolator()
        startMoveAnim.duration = 450L

        val startFadeAnim = ObjectAnimator.ofFloat(mSubscribeTextView, View.ALPHA, 1f, 0f)
        startFadeAnim.interpolator = LinearInterpolator()
        startFadeAnim.duration = 450L

        val startAnimSet = AnimatorSet()
        startAnimSet.playTogether(startMoveAnim, startFadeAnim)
        startAnimSet.addListener(startSubscribeAnimListener)
        startAnimSet.start()
    }

    /**
     * An OK result retries the purchase with the first offer's token; it does nothing while
     * product details are missing.
     */
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        super.onActivityResult(resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            BillingClientHelper.getInstance(requireActivity()).startBillingFlow(
                requireActivity(),
                mProductDetails ?: return,
                mProductDetails?.subscriptionOfferDetails?.get(0)?.offerToken ?: return
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubscriptionBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Resets the status bar to color_ffffff, replacing the color that onViewCreated sets for this
     * screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), com.yy.baselibrary.R.color.color_ffffff)
    }

    /**
     * The cast throws ClassCastException unless the host is SettingProcessActivity. The ripple
     * animation and click listeners are applied again on every start.
     */
    override fun onStart() {
        super.onStart()

        (requireActivity() as SettingProcessActivity).unlockButtonRippleAnim(
            mSecondRippleView,
            mFirstRippleView
        )

        mCloseImageButton.setOnClickListener(mOnClickListener)
        mRippleAnimLayout.setOnClickListener(mOnClickListener)

    }

    /**
     * initData must run before clicks can reach mOnFragmentInteractionListener; initObserver needs
     * viewLifecycleOwner, which exists only from this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        initObserver()

        // The connection is started from an IO coroutine, so billing callbacks may arrive off the
        // main thread; this is why the price text is set through Dispatchers.Main.
        CoroutineScope(Dispatchers.IO).launch {
            BillingClientHelper.getInstance(requireActivity()).startConnection(
                BillingClientHelper.ConnectionType.VALID_PURCHASE_RESULT,
                mOnBillingStateListener
            )
        }

        // Requests dark status bar icons to suit the light status bar color set next.
        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = true

        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), com.yy.baselibrary.R.color.color_ffe2eb)
    }

}
