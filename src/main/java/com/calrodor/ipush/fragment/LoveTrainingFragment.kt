package com.calrodor.ipush.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrodor.ipush.R
import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.Util.FirestoreManager
import com.calrodor.ipush.Util.SpacingItemDecoration
import com.calrodor.ipush.activity.TrainingProcessActivity
import com.calrodor.ipush.adapter.LoveTrainingChatAdapter
import com.calrodor.ipush.bean.ChatMessageData
import com.calrodor.ipush.database.entity.LoveTrainingEntity
import com.calrodor.ipush.databinding.FragmentLoveTrainingBinding
import com.calrodor.ipush.viewmodel.LoveTrainingViewModel
import com.calrodor.ipush.viewmodel.TrainingProcessViewModel
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.BlockThreshold
import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.HarmCategory
import com.google.ai.client.generativeai.type.SafetySetting
import com.google.ai.client.generativeai.type.content
import com.google.ai.client.generativeai.type.generationConfig
import com.google.gson.Gson
import com.yy.baselibrary.BaseFragment
import com.yy.baselibrary.listener.OnDialogButtonClickListener
import com.yy.baselibrary.listener.OnFragmentInteractionListener
import com.yy.baselibrary.util.DateFormatManager
import com.yy.baselibrary.util.DialogUtil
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

/**
 * The Love Training chat room: a practice chat with a teacher picked from TrainingTeacherDialogFragment.
 * The extension files of this package (LoveTrainingFragmentPastChatHistory, SendUserChatMessage,
 * LeaveTraining and the others) work on the members marked internal here.
 */
class LoveTrainingFragment : BaseFragment() {
    lateinit var binding: FragmentLoveTrainingBinding
    internal var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    // Adapter
    internal lateinit var mTrainingChatAdapter: LoveTrainingChatAdapter

    // ViewModel
    internal val mActivityViewModel by activityViewModels<TrainingProcessViewModel>()
    private val mViewModel by viewModels<LoveTrainingViewModel>()

    /**
     * Set by the teacher picker or from the first stored row of the history.
     */
    internal var mSelectedTrainingTeacher = TrainingProcessActivity.TrainingTeachers.TEACHER1

    // Views the extension files work on
    internal val mChatListRecyclerView: RecyclerView
        get() = binding.chatListRecyclerView
    internal val mEnterEditText: AppCompatEditText
        get() = binding.enterEditText
    internal val mNameTextView: AppCompatTextView
        get() = binding.nameTextView

    // Listeners
    internal val mOnTrainingDialogListener = TrainingDialogListener(this)
    internal val mOnSubscribeDialogButtonClickListener = SubscribeDialogButtonClickListener(this)
    internal val mOnSubscribeDismissDialogButtonClickListener =
        SubscribeDismissDialogButtonClickListener(this)

    /**
     * The rolling context sent with each request. setTempChatData caps it at four entries, and
     * onPause persists it under "training_temp_msg_data".
     */
    private val tempChatHistoryList = mutableListOf<Content>()

    private var mGeminiKey = ""

    companion object {
        const val ROLE_MODEL = "model"

        fun newInstance(): LoveTrainingFragment {
            val fragment = LoveTrainingFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val enabled = s?.trim()?.isEmpty() != true
            binding.sendImageView.isEnabled = enabled
            binding.sendImageView.isClickable = enabled
            binding.sendImageView.setImageResource(
                if (enabled) R.mipmap.ic_send
                else R.mipmap.ic_unsend
            )
        }
    }

    private val mLeaveTrainingDialogListener = object : OnDialogButtonClickListener {
        override fun onClick() {
            // The context is dropped first, so the pause that follows leaving stores none of it.
            tempChatHistoryList.clear()
            CoroutineScope(Dispatchers.IO).launch {
                leaveTraining()
            }
        }
    }

    private val mOnTrainingItemListener = object : LoveTrainingChatAdapter.OnTrainingItemListener {
        override fun onItemTimestamp(timestamp: Long) {
            // Today and yesterday are judged in the device's time zone; older dates show month and
            // day.
            val currentDate = LocalDate.now()
            val itemDate = Instant.ofEpochMilli(timestamp)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
            binding.tvStampTime.text = when (itemDate) {
                currentDate -> getString(R.string.text_stamp_today)
                currentDate.minusDays(1) -> getString(R.string.text_stamp_yesterday)
                else -> DateFormatManager.getMonthAndDay(timestamp)
            }
        }
    }

    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The date stamp shows while scrolling back through older messages.
            if (dy < 0) {
                binding.tvStampTime.visibility = View.VISIBLE
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // It is hidden one second after scrolling stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000)
                    if (isAdded) binding.tvStampTime.visibility = View.GONE
                }
            }
        }
    }

    private val mOnClickListener = View.OnClickListener { view ->
        if (NoDoubleClickUtils.isDoubleClick()) return@OnClickListener

        when (view) {
            binding.sendImageView -> {
                val inputText = mEnterEditText.text.toString().trim()
                if (!isAdded || inputText.isEmpty()) return@OnClickListener

                val sendTime = System.currentTimeMillis()
                val localTodayDate = SharedPreferenceUtils.getString("training_today_first_msg", "")
                val currentTodaySlashDate = DateFormatManager.getSlashDateWithoutTimeText(sendTime)

                CoroutineScope(Dispatchers.Main).launch {
                    // The first message of a day is preceded by a date row
                    if (localTodayDate != currentTodaySlashDate) {
                        updateTodayFirstMessage(
                            LoveTrainingEntity(
                                teacherId = mSelectedTrainingTeacher.id,
                                type = TrainingProcessActivity.ChatType.DATE,
                                timestamp = sendTime
                            ),
                            currentTodaySlashDate
                        )
                    }
                    sendUserChatMessage(
                        LoveTrainingEntity(
                            teacherId = mSelectedTrainingTeacher.id,
                            type = TrainingProcessActivity.ChatType.USER,
                            content = inputText,
                            timestamp = sendTime
                        ),
                        inputText
                    )
                }
            }
            binding.closeRoomTextView -> {
                showLeaveLoveTrainingDialog()
            }
            binding.backImageView -> {
                mOnFragmentInteractionListener?.onBackFromFragment()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoveTrainingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initTrainingList()
        initViews()
        checkTrainingChatHistory()
    }

    override fun onPause() {
        super.onPause()
        // The rolling context survives the pause as JSON; getTempChatDataList reads it back.
        val editor = SharedPreferenceUtils.getSharedPreferences().edit()
        editor.putString("training_temp_msg_data", Gson().toJson(tempChatHistoryList))
        editor.apply()
    }

    /**
     * Back from the subscription page the paywall opened: the stored flag is read again and the
     * history is checked again.
     */
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        super.onActivityResult(resultCode, data)
        mActivityViewModel.updateIsSubscribed(SharedPreferenceUtils.getBoolean("is_subscribe"))
        checkTrainingChatHistory()
    }

    private fun initData() {
        // A view created again starts from the saved history, not on top of the one in memory.
        tempChatHistoryList.clear()
        tempChatHistoryList.addAll(getTempChatDataList())
        mOnFragmentInteractionListener = mActivityViewModel.fragmentInteractionListener
        mActivityViewModel.updateIsSubscribed(SharedPreferenceUtils.getBoolean("is_subscribe"))
    }

    private fun initTrainingList() {
        mTrainingChatAdapter = LoveTrainingChatAdapter()
        mTrainingChatAdapter.setOnTrainingItemListener(mOnTrainingItemListener)

        mChatListRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        mChatListRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                SpacingItemDecoration.Orientation.VERTICAL,
                resources.getDimensionPixelSize(com.yy.baselibrary.R.dimen.dimen_5dp),
                0,
                0,
                0
            )
        )
        mChatListRecyclerView.adapter = mTrainingChatAdapter
        mChatListRecyclerView.addOnScrollListener(mOnScrollListener)
    }

    private fun initViews() {
        binding.sendImageView.setOnClickListener(mOnClickListener)
        binding.closeRoomTextView.setOnClickListener(mOnClickListener)
        binding.backImageView.setOnClickListener(mOnClickListener)

        // Sending starts disabled until the watcher sees non-blank text.
        binding.sendImageView.isEnabled = false
        binding.sendImageView.isClickable = false
        binding.sendImageView.setImageResource(R.mipmap.ic_unsend)
        mEnterEditText.addTextChangedListener(mTextWatcher)

        // The typing indicator pulses while it is shown.
        ObjectAnimator.ofFloat(binding.enteringTextView, "alpha", 1f, 0.5f, 1f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            duration = 800L
            start()
        }
        setUpKeyboardListener()
    }

    /**
     * Stored history is replayed (or the paywall shown) by showPastChatHistory; an empty table
     * opens the teacher picker. The subscription flag posted in initData is delivered on the main
     * thread before this check comes back to it.
     */
    private fun checkTrainingChatHistory() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val databaseHelper = DatabaseHelper.getInstance(requireActivity())
            val entityCount = databaseHelper.getLoveTrainingTableSize()
            val entityList = databaseHelper.getAllLoveTrainingChatData()
            withContext(Dispatchers.Main) {
                showPastChatHistory(entityCount, entityList.toMutableList())
            }
        }
    }

    // The opening reminder stays only until the chat list holds a message
    internal fun checkTrainingChatListHaveMsg() {
        if (mTrainingChatAdapter.itemCount > 0) {
            binding.tvTrainRemind.visibility = View.GONE
        }
    }

    internal fun sendMsgWithGeminiAI(userInputText: String) {
        // The work below needs the fragment's context and views.
        if (!isAdded) {
            return
        }
        // Tied to the view, so a reply that comes after the user has left is dropped.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The key is fetched while the view model has none, and cached in mGeminiKey.
            if (mViewModel.needApiKey) {
                mViewModel.updateApiKey(FirestoreManager.getGeminiKey(requireContext()))
                mGeminiKey = mViewModel.apiKey?.prodKey ?: ""
            }

            // In all four categories, only content rated high probability is blocked.
            val safetySettings = listOf(
                SafetySetting(HarmCategory.HATE_SPEECH, BlockThreshold.ONLY_HIGH),
                SafetySetting(HarmCategory.HARASSMENT, BlockThreshold.ONLY_HIGH),
                SafetySetting(HarmCategory.SEXUALLY_EXPLICIT, BlockThreshold.ONLY_HIGH),
                SafetySetting(HarmCategory.DANGEROUS_CONTENT, BlockThreshold.ONLY_HIGH)
            )
            val generativeModel = GenerativeModel(
                modelName = "gemini-1.5-flash-latest",
                apiKey = mGeminiKey,
                generationConfig = generationConfig(trainingGenerationConfig),
                safetySettings = safetySettings
            )
            try {
                // The history ends with the user's turn built from the teacher's tags and the
                // reply-language instruction (sendUserChatMessage); it is sent as the new turn.
                val response = generativeModel.startChat(tempChatHistoryList.dropLast(1))
                    .sendMessage(tempChatHistoryList.last())
                // A response with no text throws here, before it joins the history.
                val replyText = response.text!!.trim()
                setTempChatData(ROLE_MODEL, replyText)

                val botChatData = LoveTrainingEntity(
                    teacherId = mSelectedTrainingTeacher.id,
                    type = TrainingProcessActivity.ChatType.BOT,
                    content = replyText,
                    timestamp = System.currentTimeMillis()
                )
                mTrainingChatAdapter.addData(botChatData)
                withContext(Dispatchers.IO) {
                    insertBotChatRecord(botChatData)
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                if (mViewModel.needResend) {
                    mViewModel.addErrorCount()
                    sendMsgWithGeminiAI(userInputText)
                    // The retry shows its reply and hides the typing indicator itself.
                    return@launch
                } else {
                    // The teacher's own fallback text is shown and stored.
                    val errorChatData = LoveTrainingEntity(
                        teacherId = mSelectedTrainingTeacher.id,
                        type = TrainingProcessActivity.ChatType.BOT,
                        content = getString(mSelectedTrainingTeacher.exceptionResponse),
                        timestamp = System.currentTimeMillis()
                    )
                    mTrainingChatAdapter.addData(errorChatData)
                    withContext(Dispatchers.IO) {
                        insertErrorChatRecord(errorChatData)
                    }
                }
            }
            mEnterEditText.isEnabled = true
            mChatListRecyclerView.scrollToPosition(mTrainingChatAdapter.itemCount - 1)
            setEnteringTextViewShowHide(false)
        }
    }

    internal fun setEnteringTextViewShowHide(isShow: Boolean) {
        binding.enteringTextView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    // Keeps at most the latest four turns as context for the chat
    internal fun setTempChatData(role: String, message: String) {
        if (tempChatHistoryList.size >= 4) {
            tempChatHistoryList.removeAt(0)
        }
        tempChatHistoryList.add(content(role, textPartBlock(message)))
    }

    private fun getTempChatDataList(): List<Content> {
        val list = ArrayList<Content>()
        val tempHistoryJson = SharedPreferenceUtils.getString("training_temp_msg_data") ?: ""
        if (tempHistoryJson.isNotEmpty()) {
            val chatDataArray = Gson().fromJson(tempHistoryJson, Array<ChatMessageData>::class.java)
            for (data in chatDataArray.asList()) {
                list.add(content(data.role, tempChatContent(data)))
            }
        }
        return list
    }

    // Lifts the input area above the soft keyboard
    private fun setUpKeyboardListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val imeBottom = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                imeInsets.bottom
            } else imeInsets.bottom - navigationBarInsets.bottom

            (binding.enterLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = if (imeBottom > 0) imeBottom else 0
                binding.enterLayout.layoutParams = this
            }
            mChatListRecyclerView.scrollToPosition(mTrainingChatAdapter.itemCount - 1)
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun showLeaveLoveTrainingDialog() {
        DialogUtil
            .getInstance()
            .showTwoButtonMessageDialog(
                fragmentManager = childFragmentManager,
                title = "",
                message = getString(R.string.text_lovepush_close_train_title),
                positiveButtonText = getString(R.string.text_confirm),
                positiveButtonClickListener = mLeaveTrainingDialogListener
            )
    }
}
