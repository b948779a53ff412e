/*
 * Hosts a training screen in one fragment container. newIntent stores a PageType id as the
 * "page_type" extra, and onCreate reads it back through initData and passes it to changeFragment,
 * which shows the matching fragment. System back presses, and those a fragment forwards through
 * the view model's listener, share one callback that pops the back stack or finishes with result
 * 7. Activity results are relayed to the BaseFragment in the container.
 */
package com.calrodor.ipush.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.calrodor.ipush.R
import com.calrodor.ipush.databinding.ActivityProcessBinding
import com.calrodor.ipush.fragment.LoveTrainingFragment
import com.calrodor.ipush.viewmodel.TrainingProcessViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.yy.baselibrary.BaseActivity
import com.yy.baselibrary.BaseFragment
import com.yy.baselibrary.listener.OnFragmentInteractionListener
import com.yy.baselibrary.util.Logger

class TrainingProcessActivity : BaseActivity() {

    /**
     * Pairs the id carried in the launch extra with a title string resource; LOVE_TRAINING uses id
     * 1.
     */
    enum class PageType(val id: Int, val titleId: Int) {
        LOVE_TRAINING(TYPE_LOVE_TRAINING, R.string.tab_love_tutor);

        companion object {
            /**
             * first throws NoSuchElementException when no entry has the id, so an id such as 0
             * must be filtered out before this call.
             */
            fun getPageTypeById(id: Int): PageType {
                return values().first {
                    it.id == id
                }
            }
        }
    }

    private lateinit var binding: ActivityProcessBinding

    // 当前屏幕类型
    private var mPageType: Int = TYPE_DATE

    private val mViewModel: TrainingProcessViewModel by viewModels()

    // fragment容器
    private val mReplaceFrameLayout: FrameLayout by lazy {
        // Lazy, so it must not be read before onCreate assigns binding.
        binding.replaceFrameLayout
    }

    // 中插页表单广告
    private var mInterstitialAd: InterstitialAd? = null

    private val mOnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The top entry is popped only when two or more entries exist; otherwise the press
            // falls through to finishing.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
                return
            }
            // The caller gets result code 7 whenever back navigation closes the screen.
            setResult(7)
            finish()
        }
    }

    private val mOnFragmentInteractionListener = object : OnFragmentInteractionListener {
        // Goes through the dispatcher so a fragment's request takes the same pop-or-finish path as
        // a system back press.
        override fun onBackFromFragment() {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Values 0, 1 and 2; USER shares the number 1 with TYPE_LOVE_TRAINING, but the two belong to
     * separate enums.
     */
    enum class ChatType(val type: Int) {
        DATE(TYPE_DATE),
        USER(TYPE_USER),
        BOT(TYPE_BOT)
    }

    companion object {

        private const val ID_TEACHER_1 = 1
        private const val ID_TEACHER_2 = 2
        private const val ID_TEACHER_3 = 3
        private const val ID_TEACHER_4 = 4
        private const val ID_TEACHER_5 = 5
        private const val ID_TEACHER_6 = 6
        private const val ID_TEACHER_7 = 7
        private const val ID_TEACHER_8 = 8

        /**
         * Also the default page id, which changeFragment answers by finishing.
         */
        private const val TYPE_DATE = 0
        private const val TYPE_LOVE_TRAINING = 1

        // 人
        private const val TYPE_USER = 1

        // bot
        private const val TYPE_BOT = 2

        fun newIntent(context: Context, pageType: PageType): Intent {
            val intent = Intent()
            intent.setClass(context, TrainingProcessActivity::class.java)
            intent.putExtra("page_type", pageType.id)
            return intent
        }
    }

    /**
     * Example: pageId 1 resolves to LOVE_TRAINING and shows a new LoveTrainingFragment, pageId 0
     * closes the screen, and any other id makes getPageTypeById throw.
     */
    fun changeFragment(pageId: Int) {
        // Checked before the lookup because no PageType has id 0, so an intent without the extra
        // ends here instead of throwing.
        if (pageId == 0) {
            finish()
            return
        }

        val pageType = PageType.getPageTypeById(pageId)
        when (pageType) {
            PageType.LOVE_TRAINING -> {
                changeFragment(LoveTrainingFragment.newInstance())
            }

            else -> {
                // do nothing
            }
        }
    }

    // 更换fragment
    private fun changeFragment(fragment: Fragment) {
        changeFragment(mReplaceFrameLayout.id, fragment)
    }

    private fun initData() {
        // A missing extra yields TYPE_DATE, that is 0.
        mPageType = intent.getIntExtra(
            "page_type",
            TYPE_DATE
        )
    }

    // 获取随机老师名字
    fun getRandomTeacherName(isGirlTeacher: Boolean): String {
        // 老师名字
        return if (isGirlTeacher) {
            // Logs the whole list, then picks one name at random; random throws
            // NoSuchElementException if the array is empty.
            resources.getStringArray(R.array.woman_names).asList().run {
                Logger.d(this.toString())
                random()
            }
        } else {
            resources.getStringArray(R.array.man_names).asList().run {
                Logger.d(this.toString())
                random()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, data)

        // Null or non-BaseFragment results are ignored.
        val fragment = supportFragmentManager.findFragmentById(mReplaceFrameLayout.id)
        if (fragment is BaseFragment) {
            fragment.onActivityResult(requestCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before changeFragment runs, so the listener is already on the view model when the
        // first fragment is added.
        mViewModel.fragmentInteractionListener = mOnFragmentInteractionListener

        initData()

        initTheme(com.yy.baselibrary.R.color.color_FFE5EC)

        changeFragment(mPageType)
    }

    override fun onStart() {
        super.onStart()

        onBackPressedDispatcher.addCallback(mOnBackPressedCallback)
    }

    /**
     * Odd ids are male and even ids female, and each pair (1-2, 3-4, 5-6, 7-8) shares one
     * background drawable.
     */
    enum class TrainingTeachers(
        val id: Int,
        val nameId: Int,
        val tagId: Int,
        val backgroundId: Int,
        val isFemale: Boolean,
        val exceptionResponse: Int
    ) {

        TEACHER1(
            ID_TEACHER_1,
            R.string.training_teacher_name1,
            R.string.tag_training_teacher_1,
            R.drawable.image_teacher_personality_type_3,
            false,
            R.string.text_training_exception_response_1
        ),

        TEACHER2(
            ID_TEACHER_2,
            R.string.training_teacher_name2,
            R.string.tag_training_teacher_2,
            R.drawable.image_teacher_personality_type_3,
            true,
            R.string.text_training_exception_response_2
        ),

        TEACHER3(
            ID_TEACHER_3,
            R.string.training_teacher_name3,

            R.string.tag_training_teacher_3,
            R.drawable.image_teacher_personality_type_5,
            false,

            R.string.text_training_exception_response_3
        ),

        TEACHER4(
            ID_TEACHER_4,
            R.string.training_teacher_name4,
            R.string.tag_training_teacher_4,
            R.drawable.image_teacher_personality_type_5,
            true,
            R.string.text_training_exception_response_4
        ),

        TEACHER5(
            ID_TEACHER_5,
            R.string.training_teacher_name5,

            R.string.tag_training_teacher_5,

            R.drawable.image_teacher_personality_type_4,
            false,
            R.string.text_training_exception_response_5
        ),

        TEACHER6(
            ID_TEACHER_6,
            R.string.training_teacher_name6,
            R.string.tag_training_teacher_6,
            R.drawable.image_teacher_personality_type_4,
            true,
            R.string.text_training_exception_response_6
        ),

        TEACHER7(
            ID_TEACHER_7,
            R.string.training_teacher_name7,
            R.string.tag_training_teacher_7,
            R.drawable.image_teacher_personality_type_2,
            false,
            R.string.text_training_exception_response_7
        ),

        TEACHER8(
            ID_TEACHER_8,
            R.string.training_teacher_name8,
            R.string.tag_training_teacher_8,
            R.drawable.image_teacher_personality_type_2,
            true,
            R.string.text_training_exception_response_8
        );

        companion object {

            fun getCombinedTag(
                context: Context,
                trainingTeachers: TrainingTeachers
            ): String {
                // Joins the shared tag with the teacher's own tag; no separator is added here.
                return context.getString(R.string.tag_training_teacher_normal) +
                    context.getString(trainingTeachers.tagId)
            }

            fun getTrainingCollection(id: Int): TrainingTeachers {
                // Ids outside 1 to 8 throw NoSuchElementException.
                return values().first {
                    it.id == id
                }
            }

        }

    }

}
