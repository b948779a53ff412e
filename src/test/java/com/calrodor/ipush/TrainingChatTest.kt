/*
 * Covers the Love Training chat, reached from the second home-screen card, which opens
 * TrainingProcessActivity and its LoveTrainingFragment. A teacher is chosen in
 * TrainingTeacherDialogFragment. The teacher's name, the picture id and the conversation context
 * sent to Gemini are kept through SharedPreferenceUtils, while the shown rows are kept in the
 * training table of DatabaseHelper. Subscription depends on PlayStoreConsole purchases that the
 * home screen checks at start. Non-subscribers are sent to the subscription page or shown a
 * paywall dialog. Each test starts signed in, with an empty console and an empty table.
 */
package com.calrodor.ipush

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.PlayStoreConsole
import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.Util.LanguageUtil
import com.calrodor.ipush.activity.MainActivity
import com.calrodor.ipush.activity.SettingProcessActivity
import com.calrodor.ipush.activity.TrainingProcessActivity
import com.calrodor.ipush.activity.TrainingProcessActivity.ChatType
import com.calrodor.ipush.database.entity.LoveTrainingEntity
import com.calrodor.ipush.dialog.TrainingTeacherDialogFragment
import com.calrodor.ipush.fragment.LoveTrainingFragment
import com.yy.baselibrary.dialog.TwoButtonMessageDialogFragment
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrainingChatTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which stop()
     * shuts down.
     */
    private val verseServer = AppDriver.startVerseServer()
    /**
     * These are getters, so each use reads the application and database instance afresh.
     */
    private val app get() = AppDriver.app
    private val db get() = DatabaseHelper.getInstance(app)
    /**
     * openTraining sets this to the activity it opened. Assertions on finishing or on started
     * activities read it from here.
     */
    private lateinit var training: TrainingProcessActivity

    @Before
    fun clean() {
        AppDriver.storeAccount(AppDriver.account("trainee@example.com", "Tess"))
        PlayStoreConsole.clear()
        AppDriver.seedGeminiKey("")
        // Clears the stored training rows so every row count starts from zero.
        runBlocking { db.deleteAllTrainingChatData() }
    }

    @After
    fun stop() {
        verseServer.stop()
        PlayStoreConsole.clear()
    }

    @Test
    fun subscriberTrainsFromHomeCardAndFindsHistoryAgain() {
        val main = home(subscribed = true)
        var chat = openTraining(main)
        val picker = dialog<TrainingTeacherDialogFragment>(chat)
        // The picker lists eight teachers.
        assertEquals(8, picker.requireView().findViewById<RecyclerView>(R.id.rvList)!!.adapter!!.itemCount)
        talkTo(chat, 1) // Cheerful Girl
        val name = SharedPreferenceUtils.getString("training_teacher_name")
        // A female teacher gets a name from woman_names. The same name appears in the header, and
        // the stored picture id names a female mug shot.
        assertTrue(name in app.resources.getStringArray(R.array.woman_names))
        assertEquals(name, chat.binding.nameTextView.text.toString())
        assertTrue(mugShotName().startsWith("mug_shot_training_female"))
        // The remind text is visible before the sends below; after them it must be gone.
        assertEquals(View.VISIBLE, chat.binding.tvTrainRemind.visibility)

        send(chat, "Hi there") // no usable Gemini key yet: the teacher's fallback text
        // With a key seeded, the second send no longer falls back.
        AppDriver.seedGeminiKey("key")
        send(chat, "How are you?")
        assertEquals(View.GONE, chat.binding.tvTrainRemind.visibility)
        val rows = runBlocking { db.getAllLoveTrainingChatData() }
        // Five rows: a date row opens the day, then a user row and a bot row for each of the two
        // sends.
        assertEquals(listOf(ChatType.DATE, ChatType.USER, ChatType.BOT, ChatType.USER, ChatType.BOT), rows.map { it.type })
        // Picker position 1 is teacher 2, so its fallback is exception response 2 and its tag is
        // tag_training_teacher_2.
        assertEquals(app.getString(R.string.text_training_exception_response_2), rows[2].content)
        val language = app.getString(R.string.text_use_language_response, LanguageUtil.getLanguageForGeminiUse(app))
        // The expected reply text is the normal tag followed by the teacher's own tag, then the
        // user's text, then the language instruction.
        val tags = app.getString(R.string.tag_training_teacher_normal) + app.getString(R.string.tag_training_teacher_2)
        // The Gemini stand-in answers with the last turn it was sent: the prompt, once.
        assertEquals(tags + "How are you?" + language, rows[4].content)
        // Bot row 4 also loads a picture, so the test waits until its drawable is set.
        assertTrue(AppDriver.idleUntil { botPicture(chat, 4)?.drawable != null })

        tap(chat.binding.backImageView)
        assertTrue(training.isFinishing)
        // After the pause by hand, the saved context must hold the prompt of the last turn.
        paused(training)
        val context = SharedPreferenceUtils.getString("training_temp_msg_data").orEmpty()
        assertTrue(context.contains(tags + "How are you?" + language))

        // Reopening restores all five rows and the same teacher name from storage.
        chat = openTraining(main)
        assertEquals(5, chat.binding.chatListRecyclerView.adapter!!.itemCount)
        assertEquals(name, chat.binding.nameTextView.text.toString())
    }

    @Test
    fun storedHistoryIsBehindPaywallForNonSubscriber() {
        seedHistory()
        // Two rows are stored but the user is not subscribed, so the list stays empty and the
        // paywall dialog shows.
        val chat = openTraining(home(subscribed = false))
        assertEquals(0, chat.binding.chatListRecyclerView.adapter!!.itemCount)
        val paywall = dialog<TwoButtonMessageDialogFragment>(chat)
        assertEquals(
            app.getString(R.string.text_training_no_subscription),
            paywall.requireView().findViewById<TextView>(com.yy.baselibrary.R.id.message_text_view)!!.text.toString()
        )
        // The positive button starts the subscription page for a result, passing the SUBSCRIPTION
        // page id in the page_type extra.
        paywall.requireView().findViewById<View>(com.yy.baselibrary.R.id.positive_text_view)!!.performClick()
        AppDriver.idle()
        val request = shadowOf(training).nextStartedActivityForResult
        assertEquals(SettingProcessActivity::class.java.name, request.intent.component!!.className)
        assertEquals(SettingProcessActivity.PageType.SUBSCRIPTION.id, request.intent.getIntExtra("page_type", 0))

        // Back from the subscription page still unsubscribed: the paywall again, whose other button leaves.
        shadowOf(training).receiveResult(request.intent, 0, null)
        // Result code 0 is Activity.RESULT_CANCELED. The activity then shows the paywall a second
        // time.
        AppDriver.idle()
        val again = dialog<TwoButtonMessageDialogFragment>(chat)
        again.requireView().findViewById<View>(com.yy.baselibrary.R.id.negative_text_view)!!.performClick()
        AppDriver.idle()
        assertTrue(training.isFinishing)
        // Leaving through the paywall keeps both stored rows.
        assertEquals(2, runBlocking { db.getAllLoveTrainingChatData() }.size)
    }

    @Test
    fun talkOpensSubscriptionPageForNonSubscriber() {
        val chat = openTraining(home(subscribed = false))
        val picker = talkTo(chat, 1)
        // When a non-subscriber taps talk, the subscription page starts directly, the picker stays
        // added, and no teacher name is saved.
        val started = shadowOf(training).nextStartedActivity
        assertEquals(SettingProcessActivity::class.java.name, started.component!!.className)
        assertTrue(picker.isAdded)
        assertFalse(SharedPreferenceUtils.containsKey("training_teacher_name"))
    }

    @Test
    fun maleTeacherGetsMaleNameAndPicture() {
        val chat = openTraining(home(subscribed = true))
        talkTo(chat, 0) // Cheerful Boy
        // Position 0 is a male teacher: the name comes from man_names and the mug shot is a male
        // one.
        assertTrue(SharedPreferenceUtils.getString("training_teacher_name") in app.resources.getStringArray(R.array.man_names))
        assertTrue(mugShotName().startsWith("mug_shot_training_male"))
    }

    @Test
    fun leavingClearsHistoryTeacherAndContext() {
        seedHistory()
        SharedPreferenceUtils.putValue("training_teacher_name", "Emma")
        SharedPreferenceUtils.putValue("training_teacher_mug_shot_id", R.drawable.mug_shot_training_female1)
        // Seeds a teacher name, a picture id and a saved context in Gemini's content-list shape.
        // Leaving must clear all three.
        SharedPreferenceUtils.putValue("training_temp_msg_data", """[{"parts":[{"text":"hello"}],"role":"user"}]""")
        val chat = openTraining(home(subscribed = true))
        assertEquals(2, chat.binding.chatListRecyclerView.adapter!!.itemCount)
        // Closing the room first asks for confirmation; its positive button clears the data and
        // finishes the activity.
        tap(chat.binding.closeRoomTextView)
        val confirm = dialog<TwoButtonMessageDialogFragment>(chat)
        confirm.requireView().findViewById<View>(com.yy.baselibrary.R.id.positive_text_view)!!.performClick()
        assertTrue(AppDriver.idleUntil { training.isFinishing })
        paused(training)
        assertEquals(0, runBlocking { db.getAllLoveTrainingChatData() }.size)
        assertFalse(SharedPreferenceUtils.containsKey("training_teacher_name"))
        assertFalse(SharedPreferenceUtils.containsKey("training_teacher_mug_shot_id"))
        // The context key may still exist, but it must no longer hold the seeded turn.
        assertFalse(SharedPreferenceUtils.getString("training_temp_msg_data").orEmpty().contains("hello"))
    }

    /** Home screen of a signed-in user; a subscriber owns the monthly subscription that the start-up check finds. */
    private fun home(subscribed: Boolean): MainActivity {
        // The product id must match the one the start-up check queries. The wait below lasts until
        // is_subscribe equals the requested state, so both branches start from a settled flag.
        if (subscribed) PlayStoreConsole.addPurchase("lovepush_monthly_150")
        val main = AppDriver.start(MainActivity::class.java, MainActivity.newIntent(app))
        assertTrue(AppDriver.idleUntil { SharedPreferenceUtils.getBoolean("is_subscribe") == subscribed })
        return main
    }

    /** Swipes to the Love Training card and taps its button. */
    private fun openTraining(main: MainActivity): LoveTrainingFragment {
        val pager = main.findViewById<ViewPager2>(R.id.view_pager2)!!
        // Item 1 is the Love Training card. ViewPager2's first child is its inner RecyclerView,
        // which holds the card views.
        pager.currentItem = 1
        AppDriver.idle()
        val card = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        tap(card.findViewById<View>(R.id.share_bible_text_view)!!)
        training = checkNotNull(AppDriver.next(main, TrainingProcessActivity::class.java))
        val chat = training.supportFragmentManager.fragments.filterIsInstance<LoveTrainingFragment>().single()
        // The screen is ready once a dialog (the picker or the paywall) is attached, or once
        // stored history has filled the list.
        AppDriver.idleUntil { chat.childFragmentManager.fragments.isNotEmpty() || chat.binding.chatListRecyclerView.adapter!!.itemCount > 0 }
        return chat
    }

    /** Selects the teacher at [position] in the picker and taps its talk button. */
    private fun talkTo(chat: LoveTrainingFragment, position: Int): TrainingTeacherDialogFragment {
        val picker = dialog<TrainingTeacherDialogFragment>(chat)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rvList)!!
        // The row is selected first, because the talk button acts on the selected teacher.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.item_layout)!!.performClick()
        AppDriver.idle()
        picker.requireView().findViewById<View>(R.id.tvTalkToHim)!!.performClick()
        AppDriver.idle()
        return picker
    }

    private fun send(chat: LoveTrainingFragment, text: String) {
        val before = chat.binding.chatListRecyclerView.adapter!!.itemCount
        chat.binding.enterEditText.setText(text)
        tap(chat.binding.sendImageView)
        assertTrue(AppDriver.idleUntil {
            // The send is done when at least two rows have been added (the user row and a reply)
            // and the typing indicator is gone. The extra 100 ms lets follow-up UI work run.
            chat.binding.chatListRecyclerView.adapter!!.itemCount > before + 1 && chat.binding.enteringTextView.visibility == View.GONE
        })
        AppDriver.idle(100)
    }

    private fun tap(view: View) = AppDriver.tap(view)

    /**
     * reified lets the type check run on T. The test waits for a resumed dialog of that type, then
     * takes the last one listed, so a second paywall wins over an earlier one.
     */
    private inline fun <reified T : DialogFragment> dialog(chat: LoveTrainingFragment): T {
        AppDriver.idleUntil { chat.childFragmentManager.fragments.any { it is T && it.isResumed } }
        return chat.childFragmentManager.fragments.filterIsInstance<T>().last { it.isResumed }
    }

    /** The system's part when an activity finishes: it is paused. */
    private fun paused(activity: TrainingProcessActivity) = InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)

    /**
     * Returns null while the row is not laid out, so callers can poll on it.
     */
    private fun botPicture(chat: LoveTrainingFragment, position: Int) =
        chat.binding.chatListRecyclerView.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ImageView>(R.id.ivBotPics)

    /**
     * Turns the stored drawable id into its entry name, for example mug_shot_training_female1.
     */
    private fun mugShotName() = app.resources.getResourceEntryName(SharedPreferenceUtils.getInt("training_teacher_mug_shot_id"))

    /**
     * Stores two rows for teacher 2 with no date row, which is why the counts elsewhere expect
     * exactly 2.
     */
    private fun seedHistory() = runBlocking {
        db.insertTrainingChatRecord(LoveTrainingEntity(teacherId = 2, type = ChatType.USER, content = "hi", timestamp = 1000))
        db.insertTrainingChatRecord(LoveTrainingEntity(teacherId = 2, type = ChatType.BOT, content = "hello", timestamp = 2000))
    }
}
