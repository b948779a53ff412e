/*
 * The app's home screen: a ViewPager2 carousel with one card per TabInfo entry, a dot indicator
 * and a setting button. onCreate builds the pager before it starts the observers, so that the
 * subscription and today-bible observers always find an adapter to update. The same sequence also
 * starts AdMob, the notification permission request, the network check, the Play update check and
 * billing. Each today-bible response starts the first-use check, which shows the guided tour or
 * the once-a-day card dialog. The subscription flag is read from preferences in onResume, and a
 * true value rebuilds the pages without the AD card.
 */
package com.calrodor.ipush.activity

import com.calrodor.ipush.account.AccountInfo
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.viewpager2.widget.ViewPager2
import com.calrodor.ipush.LoveApplication
import com.calrodor.ipush.R
import com.calrodor.ipush.Util.HorizontalMarginItemDecoration
import com.calrodor.ipush.Util.NetworkMonitoringUtil
import com.calrodor.ipush.Util.NetworkStateManager
import com.calrodor.ipush.Util.UpdateManager
import com.calrodor.ipush.adapter.HomeViewPagerAdapter
import com.calrodor.ipush.api.apiviewmodel.MainApiViewModel
import com.calrodor.ipush.bean.BibleInfo
import com.calrodor.ipush.databinding.ActivityMainBinding
import com.calrodor.ipush.fragment.GuidedTourDialog
import com.calrodor.ipush.viewmodel.MainViewModel
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.yy.baselibrary.BaseActivity
import com.yy.baselibrary.listener.OnDialogButtonClickListener
import com.yy.baselibrary.util.DateFormatManager
import com.yy.baselibrary.util.DialogUtil
import com.yy.baselibrary.util.Logger
import com.yy.baselibrary.util.NoDoubleClickUtils
import com.yy.baselibrary.util.PermissionHelper
import com.yy.baselibrary.util.ToastUtil
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.math.absoluteValue

/**
 * Pages, dots and the dialog flow are driven from here, while permission answers, card-dialog
 * clicks, billing and AdMob start-up are handled by separate listener classes that receive this
 * activity.
 */
class MainActivity : BaseActivity() {
    companion object {
        private const val TAB_LOVE_TUTOR = 1
        private const val TAB_LOVE_TRAINING = 2
        private const val TAB_AD = 3
        private const val TAB_LOVE_BIBLE = 4
        /**
         * Window in milliseconds within which a second back press exits the app.
         */
        private const val EXIT_DELAY_TIME = 2000

        /**
         * Builds an explicit intent to this activity with no flags or extras.
         */
        fun newIntent(context: Context): Intent {

            return Intent().apply {
                setClass(context, MainActivity::class.java)
            }
        }
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * Last selected page index, sent to the adapter again in onResume so the adapter's notion of
     * the active page survives pauses.
     */
    private var currentPosition = 0
    private val mWholeLayout: ConstraintLayout by lazy { binding.wholeLayout }
    private val mSettingImageButton: ImageButton by lazy { binding.settingImageButton }
    private val mViewPager2: ViewPager2 by lazy { binding.viewPager2 }
    private val mDotLayout: LinearLayout by lazy { binding.dotLayout }
    /**
     * Created in initViewPager; it is nullable, so every caller goes through ?. and does nothing
     * while it is null.
     */
    private var mHomeViewPagerAdapter: HomeViewPagerAdapter? = null
    internal val mViewModel: MainViewModel by viewModels()
    private val mApiViewModel: MainApiViewModel by viewModels()
    /**
     * Starts at 0, so the first back press always falls outside the exit window.
     */
    private var mExitTime: Long = 0
    internal var mBibleInfo: BibleInfo? = null
    /**
     * Set in onDownloadClick just before the storage permission request is made.
     */
    internal var bibleInfoImage: Bitmap? = null


    /**
     * Each constant bundles the id and resources for one card, and values() fixes both the page
     * order and the dot count. AD and LOVE_BIBLE reuse the tutor icon and content text and differ
     * only in button text and background.
     */
    enum class TabInfo(
        val id: Int,
        @StringRes val tabTitleId: Int,
        @DrawableRes val iconId: Int,
        @StringRes val contentId: Int,
        @StringRes val buttonTextId: Int,
        @DrawableRes val backgroundId: Int
    ) {
        LOVE_TUTOR(
            TAB_LOVE_TUTOR,
            R.string.tab_love_tutor,
            R.mipmap.ic_love_tutor,
            R.string.text_help_you_solve_love_problem,
            R.string.text_get_answer_now,
            R.drawable.bg_love_tutor
        ),
        LOVE_TRAINING(
            TAB_LOVE_TRAINING,
            R.string.tab_love_training,
            R.mipmap.ic_love_training,
            R.string.text_start_chatting_accumulate_experience,
            R.string.text_enter_the_training,
            R.drawable.bg_love_strategy
        ),
        AD(
            TAB_AD,
            R.string.tab_love_bible,
            R.mipmap.ic_love_tutor,
            R.string.text_help_you_solve_love_problem,
            R.string.text_get_answer_now,
            R.drawable.shape_ad_fbcdd8_background
        ),
        LOVE_BIBLE(
            TAB_LOVE_BIBLE,
            R.string.tab_love_bible,
            R.mipmap.ic_love_tutor,
            R.string.text_help_you_solve_love_problem,
            R.string.text_share_bible,
            R.drawable.bg_love_tutor
        );

        companion object {

            /**
             * LOVE_TUTOR and LOVE_TRAINING get their button text from suspend lookups that take
             * the context; every other tab returns its fixed buttonTextId.
             */
            suspend fun getButtonId(context: Context, action: TabInfo): Int =
                when (action) {
                    LOVE_TUTOR -> getTutorButtonTextId(context, action)
                    LOVE_TRAINING -> getTrainingButtonTextId(context, action)
                    else -> action.buttonTextId
                }
        }
    }

    /**
     * Closing the guided tour runs the daily card check, so on a first launch the card dialog
     * follows the tour.
     */
    private val mOnGuidedTourListener = object : GuidedTourDialog.OnGuidedTourListener {
        override fun onClose() {
            checkIsTodayFirstTimeOpenApp()
        }
    }

    internal val mPermissionListener = MainActivityPermissionListener(this)

    /**
     * Returns when the stored last-open date is today. Otherwise the card is shown only if no
     * fragment tagged "card dialog" is already attached, so a recreated activity does not stack a
     * second card. A missing value reads as 0L, i.e. the epoch, which is never today, so the card
     * is shown.
     */
    private fun checkIsTodayFirstTimeOpenApp() {
        val cardDialog = supportFragmentManager.findFragmentByTag("card dialog")
        val lastOpenDate = SharedPreferenceUtils.getLong("last_open_date", 0L)
        if (DateFormatManager.isToday(Date(lastOpenDate)))
            return

        if (cardDialog == null)
            showCardDialog()
    }

    /**
     * Registers the network callbacks and shows the error snackbar at once if there is no
     * connection at start.
     */
    private fun checkNetworkState() {
        NetworkMonitoringUtil(this).registerNetworkCallbackEvents()
        if (!NetworkMonitoringUtil.isNetworkAvailable(this))
            DialogUtil.getInstance().showCustomSnackBar(this, mWholeLayout, R.string.snack_bar_network_error_try_again)
    }

    /**
     * A last-open date of 0 (never stored) means first use: the guided tour is shown. If a tour
     * fragment with that tag already exists, this activity's listener is attached to it instead of
     * showing a second tour. Any other date goes straight to the daily card check.
     */
    private fun checkUserIsFirstUseAPP() {
        val guidedTourDialog = supportFragmentManager.findFragmentByTag("Guided Tour Dialog")
        val lastOpenDate = SharedPreferenceUtils.getLong("last_open_date")
        if (lastOpenDate == 0L) {
            if (guidedTourDialog == null)
                showGuidedTourDialog()
            else
                (guidedTourDialog as GuidedTourDialog).setOnGuidedTourListener(mOnGuidedTourListener)
        } else {
            checkIsTodayFirstTimeOpenApp()
        }
    }

    /**
     * Keeps currentPosition, the adapter and the dots in step with the selected page; it is
     * registered in onStart and removed in onDestroy.
     */
    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
            mHomeViewPagerAdapter?.updatePosition(position)
            updateDotIndicator(position) // 更新点指示器
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initViewPager()
        initAdmob()
        initObserver()
        initPermission()
        checkNetworkState()
        getTodayBibleApi()
        // The update check runs first; billing is then connected on the IO dispatcher inside the
        // same lifecycle-bound coroutine.
        lifecycleScope.launch {
            UpdateManager.getInstance(this@MainActivity).checkAppUpdate(mOnSuccessListener)
            withContext(Dispatchers.IO) { connectBilling(this@MainActivity) }
        }
    }

    private fun getTodayBibleApi() = mApiViewModel.getTodayBible(this)

    private fun initObserver() {
        with(mViewModel) {
            // Only a true value rebuilds the pages; a false emission leaves the current list, AD
            // card included, as it is.
            isSubscribed().observe(this@MainActivity) { if (it) updateViewPager() }
        }
        with(mApiViewModel) {
            // Each emission stores the data, which may be null, and forwards only non-null data to
            // the adapter. The first-use check runs on every emission, so the tour and card
            // dialogs wait for the bible response.
            todayBible.observe(this@MainActivity) {
                mBibleInfo = it.data
                it.data?.let { bibleInfo -> mHomeViewPagerAdapter?.updateBibleInfo(bibleInfo) }
                checkUserIsFirstUseAPP()
            }
        }

        // Shows the snackbar on every false emission, not only the first.
        NetworkStateManager.getInstance()?.networkConnectivityStatus?.observe(this) { isConnected ->
            if (!isConnected)
                DialogUtil.getInstance().showCustomSnackBar(this@MainActivity, mWholeLayout, R.string.snack_bar_network_error_try_again)
        }
    }

    /**
     * The permission launchers are registered on every API level. Only API 33 (TIRAMISU) and above
     * request POST_NOTIFICATIONS, because notifications are a runtime permission only from that
     * level.
     */
    private fun initPermission() {
        PermissionHelper.registerPermissionLaunchers(this, mPermissionListener)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            return

        PermissionHelper.requestPermission(this, supportFragmentManager, PermissionHelper.PermissionType.POST_NOTIFICATION, mPermissionListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewPager2.unregisterOnPageChangeCallback(mOnPageChangeCallback)
        UpdateManager.getInstance(this).releaseResources(mInstallStateUpdatedListener)
    }

    /**
     * Only the back key's ACTION_DOWN is handled, and it is consumed in both branches. Example: a
     * press at t=10000 with mExitTime 0 gives 10000 > 2000, so the time is stored and a toast is
     * shown. A press at t=11500 gives 1500 ≤ 2000, so finishAffinity closes every activity in this
     * task.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event?.action == KeyEvent.ACTION_DOWN)) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - mExitTime > EXIT_DELAY_TIME) {
                mExitTime = currentTime
                ToastUtil.showToast(this, com.yy.baselibrary.R.string.text_click_twice_exit)
            } else {
                finishAffinity()
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The subscription flag is re-read from preferences on every resume, so a purchase made in
        // another screen reaches the pager when the user returns.
        SharedPreferenceUtils.getBoolean("is_subscribe").let(mViewModel::updateIsSubscribed)
        mHomeViewPagerAdapter?.updatePosition(currentPosition)
    }

    override fun onStart() {
        super.onStart()
        mSettingImageButton.setOnClickListener(mOnClickListener)
        mViewPager2.registerOnPageChangeCallback(mOnPageChangeCallback)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The child-directed tag and the G content rating are set before initialize, so they apply to
     * the ad requests made after start-up.
     */
    private fun initAdmob() {
        val tagForChildDirectedTreatment: Int = RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
        val maxAdContentRating: String = RequestConfiguration.MAX_AD_CONTENT_RATING_G
        val configuration = MobileAds.getRequestConfiguration()
            .toBuilder()
            .setTagForChildDirectedTreatment(tagForChildDirectedTreatment)
            .setMaxAdContentRating(maxAdContentRating)
            .build()

        MobileAds.setRequestConfiguration(configuration)
        MobileAds.initialize(this, mOnInitializationCompleteListener)
    }

    private fun initData() {
        val accountName = SharedPreferenceUtils.getString("name")
        val accountId = AccountInfo.getInstance(this).getEmail()
        // This scope is not tied to the lifecycle, so the sync keeps running after the activity is
        // destroyed.
        CoroutineScope(Dispatchers.IO).launch { syncUserName(accountId, accountName, this@MainActivity) }
    }

    private fun initViewPager() {
        mHomeViewPagerAdapter = HomeViewPagerAdapter()
        mViewPager2.apply {
            adapter = mHomeViewPagerAdapter
            // The offscreen limit equals the tab count (4), so every page stays attached and none
            // is rebuilt while swiping.
            offscreenPageLimit = TabInfo.values().size
            setPageTransformer(mPageTransformer)
            // customPageMargin
            val marginInPixels = resources.getDimensionPixelSize(com.yy.baselibrary.R.dimen.dimen_20dp)
            addItemDecoration(HorizontalMarginItemDecoration(marginInPixels))
            // 设置点指示器
            setupDotIndicator(TabInfo.values().size)
            mHomeViewPagerAdapter?.setList(TabInfo.values().toList(), mOnDownloadActionListener, lifecycle)
        }
    }

    /**
     * Clears the layout and adds one selector-backed dot per page with 5dp side margins. The new
     * dots are then synced to the pager's current item, so rebuilding keeps the selected dot
     * correct.
     */
    private fun setupDotIndicator(dotCount: Int) {
        mDotLayout.removeAllViews()
        for (i in 0 until dotCount) {
            val imageView = ImageView(this).apply {
                setImageDrawable(ContextCompat.getDrawable(applicationContext, com.yy.baselibrary.R.drawable.selector_dot))
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    resources.getDimensionPixelSize(com.yy.baselibrary.R.dimen.dimen_5dp),
                    0, resources.getDimensionPixelSize(com.yy.baselibrary.R.dimen.dimen_5dp), 0
                )
            }
            mDotLayout.addView(imageView, params)
        }
        updateDotIndicator(mViewPager2.currentItem)
    }

    /**
     * Marks as selected only the dot whose index equals position; a position beyond the dots
     * leaves none selected.
     */
    private fun updateDotIndicator(position: Int) {
        for (i in 0 until mDotLayout.childCount) {
            val child = mDotLayout.getChildAt(i) as ImageView
            child.isSelected = i == position // 设置选中状态
        }
    }

    private val mPageTransformer = ViewPager2.PageTransformer { page, position ->
        page.apply {
            val defaultMargin = resources.getDimensionPixelSize(com.yy.baselibrary.R.dimen.dimen_20dp)
            // Pulls neighbouring pages toward the centre by half of the page width plus two
            // margins per unit of position. Example: with a width of 1000 px and dimen_20dp at 60
            // px, position 1 gives 1 × -(120 + 1000) × 0.5 = -560 px.
            val pageOffset = position * (-(2 * defaultMargin + width) * 0.5f)

            when {
                position < -1 -> { // [-Infinity,-1)
                    // This page is way off-screen to the left
                    alpha = 0.5f
                    translationX = defaultMargin * -1f
                }

                position <= 1 -> { // [-1,1]
                    // Modify the default slide transition to shrink the page as well
                    val scaleFactor = (1 - (position.absoluteValue * .4f)).coerceAtLeast(0.5f)
                    //The page is either the central page or being move out of sight screen to the left #1 or right #2
                    translationX = pageOffset
                    scaleX = scaleFactor
                    scaleY =  scaleFactor
                    // Fade the page relative to its size.
                    alpha = 0.5f + (((scaleFactor - 0.5f) / 0.5f) * 0.5f)
                }

                else -> { // (1,+Infinity]
                    // This page is way off-screen to the right
                    alpha = 0.5f
                }
            }
        }
    }

    /**
     * Starts from all four tabs each time and removes AD only while subscribed, so the adapter
     * gets three or four pages and the dots are rebuilt to match.
     */
    private fun updateViewPager() {
        val pageList = TabInfo.values().toMutableList().apply {
            if (mViewModel.isSubscribed().value == true) remove(TabInfo.AD)
        }
        mHomeViewPagerAdapter?.run {
            updateList(pageList)
        }
        setupDotIndicator(pageList.size)
    }

    private val mOnInitializationCompleteListener: OnInitializationCompleteListener = MainActivityInitializationListener()

    /**
     * An available update starts the flexible flow with the install listener and the result
     * launcher. Any other availability unregisters the install listener from the application's
     * update manager, which is only reached when the application is a LoveApplication.
     */
    private val mOnSuccessListener = OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // AppUpdateType.IMMEDIATE   需要强制更新
            // AppUpdateType.FLEXIBLE    可以選擇要更新
            Logger.i("OnSuccessListener:可更新")
            UpdateManager.getInstance(this)
                .updateAppFlexible(appUpdateInfo, mInstallStateUpdatedListener, mActivityResultLauncher)
        } else {
            Logger.i("OnSuccessListener:無需更新")
            val appUpdateManager = (applicationContext as? LoveApplication)?.appUpdateManager
            appUpdateManager?.let { it.unregisterListener(mInstallStateUpdatedListener) }
        }
    }

    /**
     * Registered in the property initializer, during construction, so the launcher exists before
     * the activity reaches STARTED, as the Activity Result API requires. RESULT_OK unregisters the
     * install listener; any other result is only logged.
     */
    private val mActivityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                Logger.i("ActivityResultLauncher:更新成功")
                val appUpdateManager = (applicationContext as? LoveApplication)?.appUpdateManager
                appUpdateManager?.let {
                    it.unregisterListener(mInstallStateUpdatedListener)
                }
            } else {
                Logger.i("ActivityResultLauncher:更新失敗")
            }
        }

    /**
     * Only DOWNLOADED acts: it calls completeUpdate, which has Play install the downloaded update
     * and restart the app. Every other status is ignored.
     */
    private val mInstallStateUpdatedListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(installState: InstallState) {
            when (installState.installStatus()) {
                InstallStatus.CANCELED, InstallStatus.DOWNLOADING -> {
                }

                InstallStatus.DOWNLOADED -> {
                    val appUpdateManager = (applicationContext as? LoveApplication)?.appUpdateManager
                    appUpdateManager?.let { it.completeUpdate() }
                }

                InstallStatus.FAILED -> {
                }
                InstallStatus.INSTALLED -> {
                }

                InstallStatus.INSTALLING -> {
                }
                InstallStatus.PENDING -> {
                }
                InstallStatus.REQUIRES_UI_INTENT -> {
                }
                InstallStatus.UNKNOWN -> {
                }
                else -> {}
            }
        }
    }

    private fun showCardDialog() {
        lifecycleScope.launch {
            // Runs once, as soon as the lifecycle is at least STARTED: the card is shown once a day
            lifecycle.withStarted { showCardDialog(this@MainActivity) }
        }
    }

    /**
     * This tag is the one checkUserIsFirstUseAPP looks up to detect a tour that is already
     * showing.
     */
    private fun showGuidedTourDialog() {
        GuidedTourDialog.newInstance().apply {
            setOnGuidedTourListener(mOnGuidedTourListener)
        }.show(supportFragmentManager, "Guided Tour Dialog")
    }

    /**
     * Each listener below is built once, with this activity, when the activity is constructed.
     */
    val mOnBillingStateListener = BillingStateListener(this)
    internal val mOnCardDialogListener = MainActivityCardDialogListener(this)

    private val mOnDownloadActionListener = object : HomeViewPagerAdapter.OnDownloadActionListener {
        override fun onDownloadClick(bitmap: Bitmap) {
            bibleInfoImage = bitmap
            // Set at once, not posted: a granted permission answers before a posted value arrives.
            mViewModel.isBibleShareStatus().value = false
            PermissionHelper.requestPermission(this@MainActivity, supportFragmentManager, PermissionHelper.PermissionType.STORAGE, mPermissionListener)
        }

        // The loading dialog is shown on the main thread before the share work moves to the IO
        // dispatcher.
        override fun onShareBible(url: String) {
            DialogUtil.getInstance().showLoading(this@MainActivity)
            CoroutineScope(Dispatchers.IO).launch {
                shareBibleImage(this@MainActivity, url)
            }
        }
    }

    internal fun showAppSettingDialog(type: PermissionHelper.PermissionType) {
        // Inside this block `this` is the alert title string, so the dialog receives it as its
        // title while `message` picks the body for the permission type. `packageName` and
        // `startActivity` still resolve to the activity. The positive button opens this app's
        // system details page through a "package" URI.
        with(getString(R.string.text_alert)) {
            val message = when (type) {
                PermissionHelper.PermissionType.POST_NOTIFICATION -> R.string.text_push_notification_cause_some_problem
                PermissionHelper.PermissionType.STORAGE -> R.string.text_write_external_permission_need
            }
            DialogUtil.getInstance().showTwoButtonMessageDialog(
                supportFragmentManager, this, getString(message), "", "",
                object : OnDialogButtonClickListener {
                    override fun onClick() {
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", packageName, null)
                            startActivity(this)
                        }
                    }
                }, MainActivityAppSettingClickListener()
            )
        }
    }

    /**
     * Clicks that isDoubleClick flags are dropped; only the setting button is handled, and it
     * opens the SETTING page of SettingProcessActivity.
     */
    private val mOnClickListener = View.OnClickListener {
        if (NoDoubleClickUtils.isDoubleClick())
            return@OnClickListener

        when(it) {
            mSettingImageButton -> startActivity(SettingProcessActivity.newIntent(this, SettingProcessActivity.PageType.SETTING))
        }
    }

    /**
     * The call inside takes (imageUrl, context) in the reverse order, so it resolves to a
     * different overload rather than calling this method again, and it runs on the IO dispatcher
     * in a scope that is not tied to the lifecycle.
     */
    fun downloadShareAndDeleteImage(context: Context, imageUrl: String) {
        CoroutineScope(Dispatchers.IO).launch {
            downloadShareAndDeleteImage(imageUrl, context)
        }
    }
}
