/*
 * Hosts one of two screens, a settings fragment or a subscription fragment, chosen by an integer
 * page type in the launching intent. newIntent stores the PageType id as an extra. onCreate
 * inflates the layout, gives the view model a listener that routes back requests into the
 * dispatcher, reads the extra and swaps the matching fragment into the replace container. Back
 * presses pop the fragment back stack while more than one entry remains and otherwise finish with
 * result code 7. Activity results go to the container's fragment when it is a BaseFragment.
 */
package com.calrodor.ipush.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.calrodor.ipush.R
import com.calrodor.ipush.databinding.ActivityProcessBinding
import com.calrodor.ipush.fragment.SettingFragment
import com.calrodor.ipush.fragment.SubscriptionFragment
import com.calrodor.ipush.viewmodel.SettingProcessViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.yy.baselibrary.BaseActivity
import com.yy.baselibrary.BaseFragment
import com.yy.baselibrary.listener.OnFragmentInteractionListener

class  SettingProcessActivity : BaseActivity() {
    companion object {
        private const val TYPE_SETTING = 1
        private const val TYPE_SUBSCRIPTION = 2

        private const val PAGE_TYPE = "page_type"
        /**
         * Builds an explicit intent that carries only the page type's id, which the activity maps
         * back with getPageTypeById, so the id must match an enum entry.
         */
        fun newIntent(context: Context, pageType: PageType): Intent {
            return Intent().apply {
                setClass(context, SettingProcessActivity::class.java)
                putExtra(PAGE_TYPE, pageType.id)
            }
        }
    }

    /**
     * Pairs each screen with the integer sent through the intent and a title string resource; ids
     * must stay distinct because lookup takes the first match.
     */
    enum class PageType(val id: Int, @StringRes val titleId: Int) {
        SETTING(TYPE_SETTING, R.string.tab_love_tutor),

        SUBSCRIPTION(TYPE_SUBSCRIPTION, R.string.text_subscription);
        companion object {
            /**
             * Throws NoSuchElementException when no entry has the id, for example 3; the
             * missing-extra value 0 never reaches here because changeFragment finishes first.
             */
            fun getPageTypeById(id: Int): PageType = values().first { it.id == id }
        }
    }

    private val mViewModel: SettingProcessViewModel by viewModels()
    private lateinit var binding: ActivityProcessBinding

    /**
     * Holds the intent extra; 0 means none was given.
     */
    private var mPageType = 0
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Lazy so it is not read before onCreate assigns binding; reading it earlier throws.
     */
    private val mReplaceFrameLayout by lazy { binding.replaceFrameLayout }

    private val mOnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // With two or more back stack entries the top one is popped and the activity stays;
            // with one or none the activity finishes with result code 7 instead of emptying the
            // container.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {

                setResult(7)
                finish()
            }
        }
    }
    private val mOnFragmentInteractionListener = object : OnFragmentInteractionListener {
        // Sends a fragment's back request through the dispatcher, so it takes the same
        // pop-or-finish path as a system back press.
        override fun onBackFromFragment() {
            onBackPressedDispatcher.onBackPressed()
        }
    }
    /**
     * A type of 0, the value when the intent had no page type, closes the activity; any other
     * value goes through getPageTypeById and builds a new fragment instance on each call.
     */
    fun changeFragment(type: Int) {
        if(type==0){
            finish()
            return
        }
        val fragment = when(PageType.getPageTypeById(type)) {
            PageType.SETTING -> SettingFragment.newInstance()
            PageType.SUBSCRIPTION -> SubscriptionFragment.newInstance()
        }

        changeFragment(fragment)
    }
    private fun changeFragment(fragment: Fragment) {
        changeFragment(mReplaceFrameLayout.id, fragment)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mViewModel.fragmentInteractionListener = mOnFragmentInteractionListener
        // Must run before the changeFragment call below, which reads the mPageType set here.
        initData()


        changeFragment(mPageType)
        // Requests dark status bar icons, suited to a light background behind the status bar.
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initData() {
        mPageType = intent.getIntExtra(PAGE_TYPE, 0)
    }

    override fun onActivityResult(requestCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, intent)
        // Only the fragment now in the container receives the result, and only if it is a
        // BaseFragment.
        val fragment = supportFragmentManager.findFragmentById(mReplaceFrameLayout.id)
        if (fragment is BaseFragment) {
            fragment.onActivityResult(requestCode, intent)
        }
    }

    override fun onStart() {
        super.onStart()
        onBackPressedDispatcher.addCallback(mOnBackPressedCallback)
    }

    /**
     * Starts two concurrent endless ripples. secondRippleView scales from 0.98 by 0.90 to 1.05 by
     * 1.15, and firstRippleView scales from the same start to 1.15 by 1.40. Both fade from opaque
     * to clear over 1000 ms at a linear rate, so firstRippleView reads as the wider outer ring.
     * Each animator restarts from its start values on every repeat.
     */
    fun unlockButtonRippleAnim(secondRippleView: View, firstRippleView: View) {
        val timeGap = 1000L

        val beginScaleX = 0.98f
        val beginScaleY = 0.90f

        val endScaleX1 = 1.05f
        val endScaleY1 = 1.15f
        val beginAlpha1 = 1.0f
        val endAlpha1 = 0.0f

        val scaleXAnim1 = ObjectAnimator.ofFloat(secondRippleView, View.SCALE_X, beginScaleX, endScaleX1).apply {
            interpolator = LinearInterpolator()
            duration = timeGap
            repeatCount = ValueAnimator.INFINITE
        }
        val scaleYAnim1 = ObjectAnimator.ofFloat(secondRippleView, View.SCALE_Y, beginScaleY, endScaleY1).apply {
            interpolator = LinearInterpolator()
            duration = timeGap
            repeatCount = ValueAnimator.INFINITE
        }
        val alphaAnim1 = ObjectAnimator.ofFloat(secondRippleView, View.ALPHA, beginAlpha1, endAlpha1).apply {
            interpolator = LinearInterpolator()
            duration = timeGap
            repeatCount = ValueAnimator.INFINITE
        }

        val endScaleX2 = 1.15f
        val endScaleY2 = 1.40f
        val beginAlpha2 = 1.0f
        val endAlpha2 = 0.0f

        val scaleXAnim2 = ObjectAnimator.ofFloat(firstRippleView, View.SCALE_X, beginScaleX, endScaleX2).apply {
            interpolator = LinearInterpolator()
            duration = timeGap
            repeatCount = ValueAnimator.INFINITE
        }
        val scaleYAnim2 = ObjectAnimator.ofFloat(firstRippleView, View.SCALE_Y, beginScaleY, endScaleY2).apply {
            interpolator = LinearInterpolator()
            duration = timeGap
            repeatCount = ValueAnimator.INFINITE
        }

        val alphaAnim2 = ObjectAnimator.ofFloat(firstRippleView, View.ALPHA, beginAlpha2, endAlpha2).apply {
            interpolator = LinearInterpolator()
            duration = timeGap
            repeatCount = ValueAnimator.INFINITE
        }

        // Both sets start back to back, so the two rings pulse in step.
        val set1 = AnimatorSet()
        set1.playTogether(scaleXAnim1, scaleYAnim1, alphaAnim1)
        set1.start()

        val set2 = AnimatorSet()
        set2.playTogether(scaleXAnim2, scaleYAnim2, alphaAnim2)
        set2.start()
    }

}
