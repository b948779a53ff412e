/*
 * Hosts one fragment chosen by an integer page type carried in the launching intent, and declares
 * the enums for tutors, chat row kinds and page types. newIntent stores the page id under
 * "page_type"; onCreate reads it back in initData, then changeFragment maps it through PageType to
 * a fragment in the binding's replace container, or finishes when the id is 0. Back presses go
 * through one dispatcher callback that pops the fragment back stack while it holds more than one
 * entry, and otherwise sets result code 7 and finishes. Fragments reach that same path through the
 * listener handed to the view model, and activity results are passed to the BaseFragment in the
 * container.
 */
package com.calrodor.ipush.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.calrodor.ipush.R
import com.calrodor.ipush.databinding.ActivityProcessBinding
import com.calrodor.ipush.fragment.LoveTutorFragment
import com.calrodor.ipush.viewmodel.TutorProcessViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.yy.baselibrary.BaseActivity
import com.yy.baselibrary.BaseFragment
import com.yy.baselibrary.listener.OnFragmentInteractionListener

class TutorProcessActivity : BaseActivity() {
    private val mViewModel: TutorProcessViewModel by viewModels()

    /**
     * Stays 0 when the intent has no extra, and changeFragment then closes the screen.
     */
    private var mPageType: Int = 0 // 来自外部的页面类型标识

    private var mInterstitialAd: InterstitialAd? = null

    private lateinit var binding: ActivityProcessBinding

    /**
     * Lazy because binding is only assigned in onCreate, which inflates it before changeFragment
     * first reads this.
     */
    private val mReplaceFrameLayout: FrameLayout by lazy {
        binding.replaceFrameLayout
    }

    /**
     * 根据类型切换页面
     */
    private fun changeFragment(pageId: Int) {
        // No PageType has id 0, so finishing here keeps the lookup below from throwing on the
        // default value.
        if (pageId == 0) {
            finish()
            return
        }

        // Any other id with no matching PageType makes first() throw NoSuchElementException.
        val type = PageType.getPageTypeById(pageId)

        // Each PageType needs its own branch here to put a fragment on screen.
        when (type) {
            PageType.LOVE_TUTOR -> {
                changeFragment(LoveTutorFragment.newInstance())
            }
        }
    }

    private fun changeFragment(fragment: Fragment) {
        // Passes the container's view id so the fragment is placed in the binding's replace
        // layout.
        changeFragment(mReplaceFrameLayout.id, fragment)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The key must match the one newIntent writes.
        mPageType = intent.getIntExtra("page_type", 0)
    }

    /**
     * With two back-stack entries, the first back press pops one and the second sets result 7 and
     * finishes.
     */
    private val mOnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount > 1)
                supportFragmentManager.popBackStack()
            else {
                setResult(7)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, data)
        // Looks up whichever fragment currently sits in the replace container; only a BaseFragment
        // receives the forwarded result.
        val currentFragment = supportFragmentManager.findFragmentById(mReplaceFrameLayout.id)
        if (currentFragment is BaseFragment) {
            currentFragment.onActivityResult(requestCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before changeFragment so the fragment can ask for a back navigation as soon as it
        // exists.
        mViewModel.fragmentInteractionListener = mOnFragmentInteractionListener

        initData()
        initTheme(com.yy.baselibrary.R.color.color_FFE5EC)
        changeFragment(mPageType)
        // Dark status bar icons, to read against the light header color passed to initTheme.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun onStart() {
        super.onStart()
        // Registered with no lifecycle owner, so it stays active until it is removed.
        onBackPressedDispatcher.addCallback(mOnBackPressedCallback)
    }

    private val mOnFragmentInteractionListener = object : OnFragmentInteractionListener {
        override fun onBackFromFragment() {
            // Goes through the dispatcher so the same callback decides between popping and
            // finishing.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * LoveTutor teacher hash tag
     */
    enum class LoveTutorCollection(
            val id: Int,
            @StringRes val titleId: Int, // Title
            @StringRes val displayUseTagId: Int, // Animation display tag use
            @StringRes val hashTagId: Int, // Hash tag
            val isFemale: Boolean, // 是否女生
            val needSubscribe: Boolean, // 是否需要订阅
            @StringRes val exceptionResponse: Int, // ChatBot 无法正常响应问题
    ) {
        /**
         * Ids run 0 to 6 in declaration order. Every field except id and isFemale or needSubscribe
         * is a string resource id; only types 6 and 7 need a subscription.
         */
        TEACHER_TYPE_1(
                ID_TEACHER_ID_1,
                R.string.text_tutor_teacher_1,
                R.string.tag_tutor_display_use_teacher_1,
                R.string.tag_tutor_teacher_1,
                false,
                false,
                R.string.text_tutor_exception_response_1,
        ),
        TEACHER_TYPE_2(
                ID_TEACHER_ID_2,
                R.string.text_tutor_teacher_2,
                R.string.tag_tutor_display_use_teacher_2,
                R.string.tag_tutor_teacher_2,
                true,
                false,
                R.string.text_tutor_exception_response_2,
        ),
        TEACHER_TYPE_3(
                ID_TEACHER_ID_3,
                R.string.text_tutor_teacher_3,
                R.string.tag_tutor_display_use_teacher_3,
                R.string.tag_tutor_teacher_3,
                false,
                false,
                R.string.text_tutor_exception_response_3,
        ),
        TEACHER_TYPE_4(
                ID_TEACHER_ID_4,
                R.string.text_tutor_teacher_4,
                R.string.tag_tutor_display_use_teacher_4,
                R.string.tag_tutor_teacher_4,
                true,
                false,
                R.string.text_tutor_exception_response_4,
        ),
        TEACHER_TYPE_5(
                ID_TEACHER_ID_5,
                R.string.text_tutor_teacher_5,
                R.string.tag_tutor_display_use_teacher_5,
                R.string.tag_tutor_teacher_5,
                true,
                false,
                R.string.text_tutor_exception_response_5,
        ),
        TEACHER_TYPE_6(
                ID_TEACHER_ID_6,
                R.string.text_tutor_teacher_6,
                R.string.tag_tutor_display_use_teacher_6,
                R.string.tag_tutor_teacher_6,
                true,
                true,
                R.string.text_tutor_exception_response_6,
        ),
        TEACHER_TYPE_7(
                ID_TEACHER_ID_7,
                R.string.text_tutor_teacher_7,
                R.string.tag_tutor_display_use_teacher_7,
                R.string.tag_tutor_teacher_7,
                false,
                true,
                R.string.text_tutor_exception_response_7,
        )
        ;

        companion object {
            /**
             * Get love tutor collection by teacher id.
             *
             * @param id Teacher id
             */
            fun getTutorCollection(id: Int): LoveTutorCollection {
                // Ids outside 0..6 throw NoSuchElementException rather than returning null.
                return values().first { it.id == id }
            }

            fun getCombinedTag(context: Context, loveTutorCollection: LoveTutorCollection): String {
                // Joins the shared tag, the teacher's own hash tag and the description with no
                // separator between them.
                return context.getString(R.string.tag_tutor_teacher_normal) +
                        context.getString(loveTutorCollection.hashTagId) +
                        context.getString(R.string.tag_description)
            }
        }
    }

    /**
     * Row kinds for a chat list, stored as 0 for date, 1 for user and 2 for bot.
     */
    enum class ChatType(val type: Int) {
        DATE(TYPE_DATE),
        USER(TYPE_USER),
        BOT(TYPE_BOT),
    }

    /**
     * 页面类型 Love_Tutor
     */
    enum class PageType(
            val id: Int,
            @StringRes val titleId: Int,
    ) {
        LOVE_TUTOR(1, R.string.tab_love_tutor),
        ;

        companion object {
            fun getPageTypeById(id: Int): PageType {
                // Only id 1 matches; any other id throws NoSuchElementException.
                return PageType.values().first { it.id == id }
            }
        }
    }

    @Suppress("unused")
    companion object {
        private const val ID_TEACHER_ID_1 = 0
        private const val ID_TEACHER_ID_2 = 1
        private const val ID_TEACHER_ID_3 = 2
        private const val ID_TEACHER_ID_4 = 3
        private const val ID_TEACHER_ID_5 = 4
        private const val ID_TEACHER_ID_6 = 5
        private const val ID_TEACHER_ID_7 = 6

        private const val TYPE_DATE = 0
        private const val TYPE_USER = 1
        private const val TYPE_BOT = 2

        private const val TYPE_LOVE_TUTOR = 1
        private const val TYPE_LOVE_TRAINING = 2

        /**
         * Stores the enum's id rather than the enum itself, so initData reads it back with
         * getIntExtra and changeFragment resolves it through getPageTypeById.
         */
        fun newIntent(context: Context, pageType: PageType): Intent {
            return Intent().apply {
                setClass(context, TutorProcessActivity::class.java)
                putExtra("page_type", pageType.id)
            }
        }
    }
}
