/*
 * Runs a chat screen where the user talks with a chosen tutor persona answered by a Gemini model,
 * with banner and interstitial ads around it. onViewCreated restores the saved rolling history,
 * builds the list adapter and reads the stored chat from the database, and onStart wires the
 * listeners on top of those views. Picking a tutor in TutorDialog posts two opening bot messages,
 * and each send adds an optional daily date row and the user's message, after which
 * sendMsgWithGeminiAI replays tempChatHistoryList to the model and shows the reply, split into
 * several messages when it has many paragraphs. tempChatHistoryList is the shared state that ties
 * these together: a window of at most four turns that onPause writes to shared preferences and
 * initData reads back. An interstitial is loaded on each resume and after each dismissal, and a
 * counter kept in shared preferences decides whether it is shown.
 */
package com.calrodor.ipush.fragment

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrodor.ipush.R
import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.Util.FirestoreManager
import com.calrodor.ipush.Util.SpacingItemDecoration
import com.calrodor.ipush.activity.TutorProcessActivity
import com.calrodor.ipush.adapter.LoveTutorChatAdapter
import com.calrodor.ipush.bean.ChatMessageData
import com.calrodor.ipush.database.entity.LoveTutorEntity
import com.calrodor.ipush.databinding.FragmentLoveTutorBinding
import com.calrodor.ipush.dialog.TutorDialog
import com.calrodor.ipush.viewmodel.LoveTutorViewModel
import com.calrodor.ipush.viewmodel.TutorProcessViewModel
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.BlockThreshold
import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.HarmCategory
import com.google.ai.client.generativeai.type.SafetySetting
import com.google.ai.client.generativeai.type.content
import com.google.ai.client.generativeai.type.generationConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import com.yy.baselibrary.BaseFragment
import com.yy.baselibrary.listener.OnDialogButtonClickListener
import com.yy.baselibrary.listener.OnFragmentInteractionListener
import com.yy.baselibrary.util.DateFormatManager
import com.yy.baselibrary.util.DialogUtil
import com.yy.baselibrary.util.FunctionUtil
import com.yy.baselibrary.util.Logger
import com.yy.baselibrary.util.NoDoubleClickUtils
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoveTutorFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; every listener, animation and helper below reads it, so none of
     * them may run before the view is inflated.
     */
    lateinit var binding: FragmentLoveTutorBinding
    private var localeCode: String? = null
    /**
     * Read from the "is_subscribe" preference in initData; initAdView uses it to hide the banner
     * area.
     */
    internal var isSubscribing = false
    /**
     * Set only by a successful load while the fragment is added, and cleared when loading fails,
     * when showing fails and in onDestroyView.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * The banner currently attached, kept so that initAdView and onDestroyView can destroy it.
     */
    private var mBannerAdView: AdView? = null
    /**
     * Kept so that onStop can cancel the infinitely repeating pulse that setEnteringTextAnim
     * starts.
     */
    private var mEnteringTextAnim: ObjectAnimator? = null
    /**
     * Taken from the activity's shared view model in initData and used to leave the screen from
     * the back button and from the dialog's close action.
     */
    internal var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    // Adapter
    internal lateinit var mTutorChatAdapter: LoveTutorChatAdapter

    // ViewModel
    private val mActivityViewModel by activityViewModels<TutorProcessViewModel>()
    /**
     * Holds the API key state (needApiKey, apiKey) and the resend state (needResend,
     * addErrorCount) that sendMsgWithGeminiAI consults.
     */
    private val mViewModel by viewModels<LoveTutorViewModel>()

    /**
     * Starts as TEACHER_TYPE_1 and is replaced in onStartTalk. Its id tags every bot entry (0 when
     * null), and it picks the fallback reply and how full-width commas are replaced.
     */
    internal var mSelectedTutorCollection: TutorProcessActivity.LoveTutorCollection? =
        TutorProcessActivity.LoveTutorCollection.TEACHER_TYPE_1

    /**
     * True while the date stamp is shown after an upward scroll, so that each direction change
     * runs its animation only once.
     */
    private var isScrolling = false
    private var scrolledPositionStampTime = 0L

    /**
     * Rolling model conversation of at most four Content turns, oldest dropped first by
     * setTempChatData. When sendMsgWithGeminiAI runs, its last entry is the user's prompt.
     */
    internal val tempChatHistoryList = mutableListOf<Content>()

    /**
     * Defaults to "" and is filled from the view model's prodKey, falling back to "" when that is
     * null. It is passed to every GenerativeModel built in sendMsgWithGeminiAI.
     */
    private var mGeminiKey = ""

    companion object {
        /**
         * This role string tags each reply in the history as a model turn.
         */
        const val ROLE_MODEL = "model"

        /**
         * The arguments bundle is empty; the fragment takes all of its setup from preferences, the
         * database and the activity view model.
         */
        fun newInstance(): LoveTutorFragment {
            val fragment = LoveTutorFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * When a banner loads, the list jumps to its last item so that the newest message stays in
     * view.
     */
    private val mBannerAdListener = object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            binding.rvChatList.scrollToPosition(
                mTutorChatAdapter.itemCount - 1
            )
        }
    }

    /**
     * A successful load is kept and passed straight to the counter check, which may show it at
     * once. A failed load leaves no ad until the next load.
     */
    private val mInterstitialAdLoadCallback = object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(adLoad: InterstitialAd) {
            super.onAdLoaded(adLoad)
            // A load that ends after the fragment has left its activity is dropped.
            if (!isAdded) return
            mInterstitialAd = adLoad
            checkInterstitialAdDisplayConditions()
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            mInterstitialAd = null
        }
    }

    /**
     * Dismissing the ad loads a new one, and that load passes through the counter again. For
     * example, a dismissal right after the counter was reset to 0 moves it to 1.
     */
    private val mFullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            initInterstitialAdView()
        }

        // After a failed show no new load starts until the next onResume.
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            mInterstitialAd = null
        }
    }

    /**
     * The send button is enabled only when the trimmed text is non-empty. For example, "   " trims
     * to empty, so the button is disabled and shows ic_unsend. A null Editable leaves it enabled.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val enabled = s?.trim()?.isEmpty() != true
            binding.ivSend.isEnabled = enabled
            binding.ivSend.isClickable = enabled
            binding.ivSend.setImageResource(
                if (enabled) R.mipmap.ic_send
                else R.mipmap.ic_unsend
            )
        }
    }

    private val mLeaveTutorDialogListener = object : OnDialogButtonClickListener {
        // Runs on the dialog's positive button. The deletion runs on an IO coroutine of its own.
        override fun onClick() {
            // All stored chat rows and the saved history are deleted before leaving, so the next
            // visit finds an empty table and opens the tutor picker. The rolling history is
            // emptied first, so onPause does not write it back.
            tempChatHistoryList.clear()
            CoroutineScope(Dispatchers.IO).launch {
                clearTutorTempAndLeave()
            }
        }
    }

    /**
     * onClose leaves the screen without a tutor; onStartTalk sets the title, the openings and the
     * banner for the chosen one.
     */
    private val mOnTutorDialogListener = object : TutorDialog.OnTutorDialogListener {
        override fun onClose() {
            mOnFragmentInteractionListener?.onBackFromFragment()
        }

        @SuppressLint("StringFormatInvalid")
        override fun onStartTalk(position: Int, selectedTutor: TutorProcessActivity.LoveTutorCollection?) {
            // position indexes both first_opening_remark and second_opening_remark, so both arrays
            // need an entry for every position the dialog can report.
            mSelectedTutorCollection = selectedTutor

            var botFormatStr = String.format(
                resources.getStringArray(R.array.first_opening_remark)[position],
                SharedPreferenceUtils.getString("name")
            )

            // Only positions 0 and 1 have the stored "name" preference formatted into their
            // remark; other positions use the array string as it is.
            if (position == 0 || position == 1) {
                botFormatStr = String.format(
                    resources.getStringArray(R.array.first_opening_remark)[position],
                    SharedPreferenceUtils.getString("name")
                )
            } else {
                botFormatStr = resources.getStringArray(R.array.first_opening_remark)[position]
            }

            // Both openings fall back to tutor id 0 when no tutor is passed, and each is stamped
            // with the current time.
            val firstOpeningChat = LoveTutorEntity(
                tutorId = selectedTutor?.id ?: 0,
                type = TutorProcessActivity.ChatType.BOT,
                content = botFormatStr,
                timeStamp = System.currentTimeMillis()
            )

            val secondOpeningChat = LoveTutorEntity(
                tutorId = selectedTutor?.id ?: 0,
                type = TutorProcessActivity.ChatType.BOT,
                content = resources.getStringArray(R.array.second_opening_remark)[position],
                timeStamp = System.currentTimeMillis()
            )

            // The tutor's title string is formatted into text_tutor_format, with the app name used
            // when no tutor is given.
            val tutorTitle = String.format(
                getString(R.string.text_tutor_format),
                getString(selectedTutor?.titleId ?: R.string.app_name)
            )

            setTitleNameSize(mSelectedTutorCollection?.id ?: 0)
            binding.layoutTopBar.tvName.text = tutorTitle
            // The openings are shown, added to the chat history and stored, in the same order.
            CoroutineScope(Dispatchers.Main).launch {
                startTalkChats(
                    secondOpeningChat, firstOpeningChat,
                    selectedTutor ?: TutorProcessActivity.LoveTutorCollection.TEACHER_TYPE_1
                )
            }
            // Called once a tutor is picked, replacing any banner already in llAdLayout.
            initAdView()
        }
    }

    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // dy > 0 moves toward newer messages and hides the stamp, and dy < 0 moves toward
            // older ones and shows it. isScrolling makes a run of same-direction events animate
            // only once; for example, five upward events in a row run showStampTimeAnim just for
            // the first.
            if (dy > 0) {
                if (!isScrolling) {
                    return
                }
                hideStampTimeAnim()
                isScrolling = false
            } else if (dy < 0) {
                if (isScrolling) {
                    return
                }
                showStampTimeAnim()
                isScrolling = true
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The stamp is hidden one second after scrolling stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                delay1SecHide()
            }
        }
    }

    private val mOnTutorItemListener = object : LoveTutorChatAdapter.OnTutorItemListener {
        // The adapter reports an item's time stamp, which is turned into a date in the system time
        // zone. For example, an item from 23:30 on the previous day reads as yesterday, and one
        // from three days ago is shown as month and day.
        override fun onItemTimeStamp(timeStamp: Long) {
            val currentDate = LocalDate.now()
            val itemDate = Instant.ofEpochMilli(timeStamp)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
            when (itemDate) {
                currentDate -> {
                    binding.tvStampTime.text = getString(R.string.text_stamp_today)
                }
                currentDate.minusDays(1) -> {
                    binding.tvStampTime.text = getString(R.string.text_stamp_yesterday)
                }
                else -> {
                    binding.tvStampTime.text = DateFormatManager.getMonthAndDay(timeStamp)
                }
            }
        }
    }

    private val mOnClickListener = View.OnClickListener { view ->
        if (NoDoubleClickUtils.isDoubleClick()) return@OnClickListener

        when (view) {
            binding.ivSend -> {
                // Skipped when the fragment is no longer attached, since getString and the
                // preferences below need it.
                if (isAdded) {
                    val inputText = binding.etTextInput.text.toString().trim()

                    // Read once at tap time, before the coroutine starts, and compared with
                    // today's date in the same slash format.
                    val localTodayDate = SharedPreferenceUtils.getString(
                        "tutor_today_first_msg", ""
                    )
                    val currentTodaySlashDate = DateFormatManager.getSlashDateWithoutTimeText(
                        System.currentTimeMillis()
                    )

                    // The date row carries no text; it is marked by its DATE type and its time
                    // stamp.
                    val dateChatEntity = LoveTutorEntity(
                        type = TutorProcessActivity.ChatType.DATE,
                        content = "",
                        timeStamp = System.currentTimeMillis()
                    )
                    val userChatEntity = LoveTutorEntity(
                        type = TutorProcessActivity.ChatType.USER,
                        content = inputText,
                        timeStamp = System.currentTimeMillis()
                    )

                    CoroutineScope(Dispatchers.Main).launch {
                        // The first message of a day is preceded by a date entry. It is shown and
                        // stored before the message, and the stored slash-formatted date limits it
                        // to once per calendar day.
                        if (localTodayDate != currentTodaySlashDate) {
                            saveDateChatData(
                                this@LoveTutorFragment, dateChatEntity, currentTodaySlashDate
                            )
                        }

                        // A blank input can still write the date row above but sends nothing to
                        // the model.
                        if (inputText.isNotEmpty()) {
                            // sendUserChat shows the message, puts it with the tutor's tags into
                            // the rolling history, and sends and stores it when online.
                            sendUserChat(this@LoveTutorFragment, userChatEntity, inputText)
                        }
                    }
                }
            }
            binding.layoutTopBar.ivCloseChatroom -> {
                // Leaving through this path asks first, because confirming deletes the stored
                // chat.
                showLeaveLoveTutorDialog()
            }
            binding.layoutTopBar.ivBackPage -> {
                // Going back keeps the stored chat and the rolling history.
                mOnFragmentInteractionListener?.onBackFromFragment()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoveTutorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loaded interstitial is dropped with the view. A new one is loaded on the next
        // resume. The banner goes with the view too.
        mInterstitialAd = null
        mBannerAdView?.destroy()
        mBannerAdView = null
    }

    /**
     * Runs on every pause, so the rolling history survives the fragment. getTempChatDataList reads
     * it back as ChatMessageData with role and parts[].text, so the serialized Content has to keep
     * that shape.
     */
    override fun onPause() {
        super.onPause()
        val editor = SharedPreferenceUtils.sharedPreferences.edit()
        editor.putString("tutor_temp_msg_data", Gson().toJson(tempChatHistoryList))
        editor.apply()
    }

    /**
     * Each resume requests a new interstitial, and each successful load advances the display
     * counter.
     */
    override fun onResume() {
        super.onResume()
        initInterstitialAdView()
    }

    override fun onStop() {
        super.onStop()
        // onStart starts the typing indicator's pulse again.
        mEnteringTextAnim?.cancel()
    }

    /**
     * These run on every start. mTutorChatAdapter, which the keyboard listener scrolls, is
     * assigned in onViewCreated, which comes before onStart.
     */
    override fun onStart() {
        super.onStart()
        setUpKeyboardListener()
        setEnteringTextAnim()
        initOnClickListener()
        initEditTextInputWatcher()
        initRecyclerListScrollListener()
    }

    /**
     * initData restores the rolling history first, and initTutorList builds the adapter before the
     * database query is started, so the adapter exists when the stored chat returns on the main
     * thread.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initTutorList()
        checkForPastChatHistory()
    }

    private fun checkForPastChatHistory() {
        // Both queries run on IO in the view's lifecycle scope, so the work is cancelled if the
        // view is destroyed before they finish.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val entityCount = DatabaseHelper.getInstance(requireActivity())
                .getLoveTutorTableSize()
            val entityList = DatabaseHelper.getInstance(requireActivity())
                .getAllLoveTutorChatData()

            withContext(Dispatchers.Main) {
                // An empty table means no tutor has been chosen yet. Otherwise the saved chat is
                // replayed in full with its tutor and scrolled to the end.
                checkForPastChatHistoryRender(entityCount, entityList)
            }
        }
    }

    // Shows the interstitial ad on every eleventh load for non-subscribers
    private fun checkInterstitialAdDisplayConditions() {
        // Subscribers neither see the ad nor advance the counter.
        if (SharedPreferenceUtils.getBoolean("is_subscribe")) return

        val adPopCount = SharedPreferenceUtils.getInt("interstitial_ad")
        // The counter counts loads from 0 to 10. For example, a stored 9 becomes 10 with no ad,
        // and the next load sees 10, resets to 0 and shows the ad, so from 0 the eleventh load
        // shows it.
        if (adPopCount == 10) {
            val editor = SharedPreferenceUtils.sharedPreferences.edit()
            editor.putInt("interstitial_ad", 0)
            editor.apply()
            showInterstitialAD()
        } else {
            val editor = SharedPreferenceUtils.sharedPreferences.edit()
            editor.putInt("interstitial_ad", adPopCount + 1)
            editor.apply()
        }
    }

    private fun delay1SecHide() {
        // Acts only while the stamp is visible. isScrolling is cleared at once, while the hide
        // waits 1000 ms on its own coroutine.
        if (binding.tvStampTime.isVisible) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                hideStampTimeAnim()
            }
            isScrolling = false
        }
    }

    /**
     * Rebuilds Content turns from the JSON saved in onPause. A missing or empty preference gives
     * an empty list, and every part's text becomes a text part under the saved role.
     */
    private fun getTempChatDataList(): List<Content> {
        val list = ArrayList<Content>()
        val tempHistoryJson = SharedPreferenceUtils.getString("tutor_temp_msg_data") ?: ""
        if (tempHistoryJson.isNotEmpty()) {
            val chatDataArray = Gson().fromJson(tempHistoryJson, Array<ChatMessageData>::class.java)
            for (data in chatDataArray.asList()) {
                list.add(
                    content(data.role) {
                        data.parts.forEach { part ->
                            text(part.text)
                        }
                    }
                )
            }
        }
        return list
    }

    private fun hideStampTimeAnim() {
        // Slides the stamp 50 px up and fades it out over 200 ms. Setting GONE at the end makes it
        // stop taking space.
        val stampMoveAnim = ObjectAnimator.ofFloat(binding.tvStampTime, View.TRANSLATION_Y, 0f, -50f)
        stampMoveAnim.interpolator = LinearInterpolator()
        stampMoveAnim.duration = 200L
        val stampFadeAnim = ObjectAnimator.ofFloat(binding.tvStampTime, "alpha", 1f, 0f)
        stampFadeAnim.interpolator = LinearInterpolator()
        stampFadeAnim.duration = 200L

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(stampMoveAnim, stampFadeAnim)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.tvStampTime.visibility = View.GONE
            }
        })
        animatorSet.start()
    }

    internal fun initAdView() {
        // The previous banner is destroyed and taken out before a new one is added.
        mBannerAdView?.let { banner ->
            banner.destroy()
            binding.llAdLayout.removeView(banner)
        }
        // The new AdView is recorded before it loads, so onDestroyView can destroy it even while a
        // request is pending.
        val adView = AdView(requireActivity())
        mBannerAdView = adView
        val adRequest = AdRequest.Builder().build()
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
        adView.adListener = mBannerAdListener
        adView.loadAd(adRequest)
        // The banner is requested even for subscribers but only attached for others. Each call
        // replaces the AdView in llAdLayout.
        if (isSubscribing) {
            binding.llAdLayout.visibility = View.GONE
        } else {
            binding.llAdLayout.visibility = View.VISIBLE
            binding.llAdLayout.addView(adView)
        }
    }

    private fun initData() {
        // The same preference gates the banner here and the interstitial in
        // checkInterstitialAdDisplayConditions.
        isSubscribing = SharedPreferenceUtils.getBoolean("is_subscribe")
        localeCode = FunctionUtil.getCurrentLocaleCode()

        // A view created again starts from the saved history, not on top of the one in memory.
        tempChatHistoryList.clear()
        tempChatHistoryList.addAll(getTempChatDataList())

        // The activity view model provides the back navigation listener and receives the current
        // subscription state.
        mOnFragmentInteractionListener = mActivityViewModel.fragmentInteractionListener
        mActivityViewModel.updateIsSubscribed(
            SharedPreferenceUtils.getBoolean("is_subscribe")
        )
    }

    private fun initEditTextInputWatcher() {
        // Send stays disabled until the watcher sees non-blank text.
        binding.ivSend.isEnabled = false
        binding.ivSend.isClickable = false
        binding.etTextInput.addTextChangedListener(mTextWatcher)
    }

    private fun initInterstitialAdView() {
        // Each call starts a fresh request; the result arrives in mInterstitialAdLoadCallback.
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireActivity(),
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            adRequest,
            mInterstitialAdLoadCallback
        )
    }

    private fun initOnClickListener() {
        binding.ivSend.setOnClickListener(mOnClickListener)
        binding.layoutTopBar.ivCloseChatroom.setOnClickListener(mOnClickListener)
        binding.layoutTopBar.ivBackPage.setOnClickListener(mOnClickListener)
    }

    private fun initRecyclerListScrollListener() {
        binding.rvChatList.addOnScrollListener(mOnScrollListener)
    }

    private fun initTutorList() {
        mTutorChatAdapter = LoveTutorChatAdapter()
        mTutorChatAdapter.setOnTutorItemListener(mOnTutorItemListener)

        // Items are stacked vertically with 5dp of spacing between them.
        binding.rvChatList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvChatList.setHasFixedSize(true)
        binding.rvChatList.addItemDecoration(
            SpacingItemDecoration(
                SpacingItemDecoration.Orientation.VERTICAL,
                resources.getDimensionPixelSize(com.yy.baselibrary.R.dimen.dimen_5dp),
                0,
                0,
                0
            )
        )
        binding.rvChatList.adapter = mTutorChatAdapter
    }

    internal fun sendMsgWithGeminiAI(userInputText: String) {
        // Returns quietly when the fragment is detached, since the work below needs its context.
        if (!isAdded) {
            return
        }
        // Tied to the view, so a reply that comes after the user has left is dropped.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The key is fetched only when the view model asks for it; the fetch suspends on the
            // main-thread coroutine.
            if (mViewModel.needApiKey) {
                mViewModel.updateApiKey(FirestoreManager.getGeminiKey(requireContext()))
                mGeminiKey = mViewModel.apiKey?.prodKey ?: ""
            }

            // Each of the four categories blocks only content rated high.
            val safetySettings = listOf(
                SafetySetting(HarmCategory.HATE_SPEECH, BlockThreshold.ONLY_HIGH),
                SafetySetting(HarmCategory.HARASSMENT, BlockThreshold.ONLY_HIGH),
                SafetySetting(HarmCategory.SEXUALLY_EXPLICIT, BlockThreshold.ONLY_HIGH),
                SafetySetting(HarmCategory.DANGEROUS_CONTENT, BlockThreshold.ONLY_HIGH)
            )
            // A new model is built for every send, with the key and settings in force at that
            // moment.
            val generativeModel = GenerativeModel(
                modelName = "gemini-1.5-flash-latest",
                apiKey = mGeminiKey,
                generationConfig = generationConfig(TutorGenerationConfig),
                safetySettings = safetySettings
            )
            try {
                // The history ends with the user's prompt (sendUserChat), which is sent as the
                // new turn on top of the turns before it.
                val chat = generativeModel.startChat(
                    tempChatHistoryList.dropLast(1)
                )
                val response = chat.sendMessage(tempChatHistoryList.last())

                // The trimmed reply joins the history. A response with no text throws here,
                // before it joins, and gets the fallback below.
                setTempChatData(ROLE_MODEL, response.text!!.trim())

                // Shown after the reply has joined the history. The input field is enabled again
                // only on success or on the fallback path.
                setBotResponseData(response)
                binding.etTextInput.isEnabled = true
            } catch (e: Exception) {
                Logger.e(e.message)
                // While the view model allows a resend, the error count is raised and the whole
                // send starts again as a new coroutine with the same history, since a failed call
                // adds nothing to it.
                if (mViewModel.needResend) {
                    mViewModel.addErrorCount()
                    sendMsgWithGeminiAI(userInputText)
                    // The retry shows its reply and hides the typing indicator itself.
                    return@launch
                } else {
                    // The fallback uses the tutor's own exceptionResponse, or the generic string
                    // when none is set. It is shown and stored but not added to
                    // tempChatHistoryList, so the history still ends with the user's prompt.
                    val catchResponse = LoveTutorEntity(
                        tutorId = mSelectedTutorCollection?.id ?: 0,
                        type = TutorProcessActivity.ChatType.BOT,
                        content = getString(
                            mSelectedTutorCollection?.exceptionResponse
                                ?: R.string.text_gemini_catch_response
                        ),
                        timeStamp = System.currentTimeMillis()
                    )
                    binding.etTextInput.isEnabled = true
                    mTutorChatAdapter.addData(catchResponse)
                    withContext(Dispatchers.IO) {
                        saveErrorResponse(catchResponse)
                    }
                }
            }
            // Reached after a reply or the fallback: the list scrolls to the end and the typing
            // indicator is hidden.
            binding.rvChatList.scrollToPosition(
                mTutorChatAdapter.itemCount - 1
            )
            setEnteringTextViewShowHide(false)
        }
    }

    private suspend fun setBotResponseData(response: GenerateContentResponse) {
        // Number of paragraph breaks decides whether the reply is split into several messages
        val separateCount = response.text?.let { responseText ->
            responseText.split("\n\n").size - 1
        }!!

        // Up to two breaks keep the reply as one message. For example, "A\n\nB\n\nC" splits into 3
        // parts, giving a count of 2 and one message that keeps its breaks, while
        // "A\n\nB\n\nC\n\nD" gives 3 and four messages.
        if (separateCount <= 2) {
            // Full-width commas become line breaks for TEACHER_TYPE_5 and TEACHER_TYPE_7 and
            // spaces for every other tutor.
            val geminiResponse = LoveTutorEntity(
                tutorId = mSelectedTutorCollection?.id ?: 0,
                type = TutorProcessActivity.ChatType.BOT,
                content = response.text!!
                    .trim()
                    .replace(
                        "，",
                        if (mSelectedTutorCollection?.id == TutorProcessActivity.LoveTutorCollection.TEACHER_TYPE_5.id ||
                            mSelectedTutorCollection?.id == TutorProcessActivity.LoveTutorCollection.TEACHER_TYPE_7.id) {
                            "\n"
                        } else " "
                    ),
                timeStamp = System.currentTimeMillis()
            )
            mTutorChatAdapter.addData(geminiResponse)
            withContext(Dispatchers.IO) {
                saveBotResponse(geminiResponse)
            }
        } else {
            val paragraphs = response.text?.split("\n\n") ?: return
            // Blank paragraphs are skipped. Each remaining one is shown, then stored on IO before
            // the next, so the stored order matches the shown order.
            paragraphs.forEach { paragraph ->
                if (paragraph.isNotBlank()) {
                    val geminiResponse = LoveTutorEntity(
                        tutorId = mSelectedTutorCollection?.id ?: 0,
                        type = TutorProcessActivity.ChatType.BOT,
                        content = paragraph.trim().replace(
                            "，",
                            if (mSelectedTutorCollection?.id == TutorProcessActivity.LoveTutorCollection.TEACHER_TYPE_5.id ||
                                mSelectedTutorCollection?.id == TutorProcessActivity.LoveTutorCollection.TEACHER_TYPE_7.id) {
                                "\n"
                            } else " "
                        ),
                        timeStamp = System.currentTimeMillis()
                    )
                    mTutorChatAdapter.addData(geminiResponse)
                    withContext(Dispatchers.IO) {
                        saveBotResponse(geminiResponse)
                    }
                }
            }
        }
    }

    /**
     * This pulses the typing indicator's alpha from 1 to 0.5 and back every 800 ms, repeating
     * until onStop. It runs on every onStart.
     */
    private fun setEnteringTextAnim() {
        val enteringTvAnim = ObjectAnimator.ofFloat(
            binding.tvEntering,
            "alpha",
            1f, 0.5f, 1f
        )
        enteringTvAnim.apply {
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            duration = 800L
            start()
        }
        mEnteringTextAnim = enteringTvAnim
    }

    internal fun setEnteringTextViewShowHide(isShow: Boolean) {
        // Shown while a reply is pending and hidden once sendMsgWithGeminiAI has handled the reply
        // or the fallback.
        binding.tvEntering.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    // Keeps at most the latest messages as context for the chat
    internal fun setTempChatData(role: String, message: String) {
        // The window holds four turns. For example, with [u1, m1, u2, m2], adding u3 drops u1 and
        // gives [m1, u2, m2, u3], so the history passed to startChat may begin with a model turn.
        if (tempChatHistoryList.size < 4) {
            tempChatHistoryList.add(
                content(role) {
                    text(message)
                }
            )
        } else {
            tempChatHistoryList.removeAt(0)
            tempChatHistoryList.add(
                content(role) {
                    text(message)
                }
            )
        }
    }

    internal fun setTitleNameSize(tutorId: Int) {
        // TEACHER_TYPE_3 gets 18sp and every other tutor 20sp, given in the scaled units that
        // textSize uses.
        binding.layoutTopBar.tvName.textSize =
            if (tutorId == TutorProcessActivity.LoveTutorCollection.TEACHER_TYPE_3.id) {
                18f
            } else {
                20f
            }
    }

    // Lifts the input area above the soft keyboard
    private fun setUpKeyboardListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // From Android 10 the navigation bar height is taken off the keyboard inset, and
            // before that the raw inset is used. For example, a keyboard inset of 900 and a bar of
            // 48 give a bottom margin of 852.
            val imeBottom = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                imeInsets.bottom
            } else imeInsets.bottom - navigationBarInsets.bottom

            // A non-positive result means no keyboard, so the margin goes back to 0.
            if (imeBottom > 0) {
                (binding.constraintLayout.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        bottomMargin = imeBottom
                        binding.constraintLayout.layoutParams = this
                    }
            } else {
                (binding.constraintLayout.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        bottomMargin = 0
                        binding.constraintLayout.layoutParams = this
                    }
            }
            // The list jumps to its last message on each inset change so that the latest reply
            // stays visible above the keyboard.
            binding.rvChatList.scrollToPosition(
                mTutorChatAdapter.itemCount - 1
            )
            // The insets are marked as consumed, so child views do not apply them again.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun showInterstitialAD() {
        // Does nothing when no ad is loaded. The callback is set before show, so a dismissal
        // triggers the next load.
        mInterstitialAd?.fullScreenContentCallback = mFullScreenContentCallback
        mInterstitialAd?.show(requireActivity())
    }

    private fun showLeaveLoveTutorDialog() {
        // The dialog has no title, and only its positive button is given a listener.
        DialogUtil
            .getInstance()
            .showTwoButtonMessageDialog(
                fragmentManager = childFragmentManager,
                title = "",
                message = getString(R.string.text_lovepush_close_tutor_title),
                positiveButtonText = getString(R.string.text_confirm),
                positiveButtonClickListener = mLeaveTutorDialogListener
            )
    }

    internal fun showSelectLoveTutorDialog() {
        // Shown in the child fragment manager, so the dialog belongs to this fragment; its choice
        // arrives in mOnTutorDialogListener.
        with(TutorDialog.newInstance()) {
            setOnTutorDialogListener(mOnTutorDialogListener)
            show(this@LoveTutorFragment.childFragmentManager, "tutor dialog")
        }
    }

    private fun showStampTimeAnim() {
        // The stamp is made visible before it slides down from 50 px above and fades in over 200
        // ms, the reverse of hideStampTimeAnim.
        binding.tvStampTime.visibility = View.VISIBLE
        val stampMoveAnim = ObjectAnimator.ofFloat(binding.tvStampTime, View.TRANSLATION_Y, -50f, 0f)
        stampMoveAnim.interpolator = LinearInterpolator()
        stampMoveAnim.duration = 200L
        val stampFadeAnim = ObjectAnimator.ofFloat(binding.tvStampTime, "alpha", 0f, 1f)
        stampFadeAnim.interpolator = LinearInterpolator()
        stampFadeAnim.duration = 200L

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(stampMoveAnim, stampFadeAnim)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.tvStampTime.visibility = View.VISIBLE
            }
        })
        animatorSet.start()
    }
}
