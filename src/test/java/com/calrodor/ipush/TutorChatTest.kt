/*
 * Covers the Love Tutor chat in TutorProcessActivity and LoveTutorFragment. A tutor is picked in
 * the TutorDialog picker. Each send then shows a user row and one or more reply rows, stores the
 * same rows through DatabaseHelper, and updates the fragment's tempChatHistoryList of turns sent
 * to Gemini. Preferences hold the user's name, the is_subscribe flag and the date of the day's
 * first message, which decides when a date row opens. Each test starts signed out, with a seeded
 * key, the name set, and no stored tutor chat.
 */
package com.calrodor.ipush

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.Util.LanguageUtil
import com.calrodor.ipush.activity.MainActivity
import com.calrodor.ipush.activity.TutorProcessActivity
import com.calrodor.ipush.activity.TutorProcessActivity.ChatType
import com.calrodor.ipush.dialog.TutorDialog
import com.calrodor.ipush.fragment.LoveTutorFragment
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorChatTest {

    @Before
    fun clean() {
        AppDriver.storeAccount(null)
        AppDriver.seedGeminiKey("gemini-key")
        SharedPreferenceUtils.sharedPreferences.edit().putString("name", "Tia").apply()
        runBlocking { DatabaseHelper.getInstance(AppDriver.app).deleteAllTutorChatData() }
    }

    @Test
    fun chatWithATutorFromTheHomeCard() {
        // Only this test goes through the home screen, so only it signs in and starts the verse
        // server. The finally block stops the server even when an assertion fails.
        AppDriver.storeAccount(AppDriver.account("tia@example.com", "Tia"))
        val server = AppDriver.startVerseServer()
        try {
            val main = AppDriver.start(MainActivity::class.java, MainActivity.newIntent(AppDriver.app))
            val cards = main.findViewById<ViewPager2>(R.id.view_pager2)!!.getChildAt(0) as RecyclerView
            // Card 0 is the Love Tutor card; the test waits until it is laid out before tapping
            // it.
            AppDriver.idleUntil { cards.findViewHolderForAdapterPosition(0) != null }
            AppDriver.tap(cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.share_bible_text_view)!!)
            var opened: TutorProcessActivity? = null
            AppDriver.idleUntil { opened = AppDriver.next(main, TutorProcessActivity::class.java); opened != null }
            val tutor = checkNotNull(opened) { "the Love Tutor card opened no chat" }
            AppDriver.idleUntil { picker(tutor) != null }
            pick(tutor, 1)
            assertEquals("Love tutor: Gentle Sister", title(tutor))
            send(tutor, "How do I tell her?")
            // Tutor 1's opening remark has a format slot, which is filled with the name seeded in
            // clean().
            val openings = AppDriver.app.resources.getStringArray(R.array.first_opening_remark)[1].format("Tia")
            assertEquals(openings, shown(tutor)[0])
            // The Gemini stand-in answers with the last turn it was sent: the prompt, once.
            assertEquals(prompt(1, "How do I tell her?"), shown(tutor).last())
            // Picking stores two bot rows (the opening). The send then adds a date row and a
            // user/bot pair.
            assertEquals(listOf(ChatType.BOT, ChatType.BOT, ChatType.DATE, ChatType.USER, ChatType.BOT), stored().map { it.type })
            // Non-subscribers get the banner (the ads stand-in reports no fill).
            assertEquals(View.VISIBLE, tutor.findViewById<View>(R.id.llAdLayout)!!.visibility)
        } finally {
            server.stop()
        }
    }

    @Test
    fun longRepliesSplitIntoBubblesAndTheHistorySentKeepsFourTurns() {
        val tutor = open()
        pick(tutor, 0)
        send(tutor, "a\n\nb\n\nc")
        // Three blank-line paragraphs come back as a single bubble.
        assertEquals(prompt(0, "a\n\nb\n\nc"), shown(tutor).last())
        send(tutor, "1\n\n2\n\n3\n\n4")
        // The tags alone: the prompt for empty text, minus its language suffix.
        val tags = prompt(0, "").removeSuffix(language())
        // Four paragraphs are split on the blank lines into four bubbles. The tags go on the first
        // bubble and the language text on the last, so the final six rows are the earlier reply,
        // the user row and four bot rows.
        assertEquals(listOf(prompt(0, "a\n\nb\n\nc"), "1\n\n2\n\n3\n\n4", tags + "1", "2", "3", "4" + language()), shown(tutor).takeLast(6))
        val history = fragment(tutor).tempChatHistoryList
        // The history is capped at four turns: the opening model turn, which still remains after a
        // single send in the back test, has been dropped.
        assertEquals(listOf("user", "model", "user", "model"), history.map { it.role })
        // Scrolling back up shows the date stamp of the messages passed.
        chat(tutor).scrollBy(0, -200)
        AppDriver.idle(300)
        val stamp = tutor.findViewById<TextView>(R.id.tvStampTime)!!
        assertEquals(View.VISIBLE, stamp.visibility)
        assertEquals("Today", stamp.text.toString())
    }

    @Test
    fun aDateRowOpensOnlyEachDaysFirstMessage() {
        val tutor = open()
        pick(tutor, 0)
        send(tutor, "one")
        send(tutor, "two")
        // Two sends on the same day share one date row.
        assertEquals(1, stored().count { it.type == ChatType.DATE })
        // As if the last message had been sent on an earlier day.
        SharedPreferenceUtils.sharedPreferences.edit().putString("tutor_today_first_msg", "2000/01/01").apply()
        send(tutor, "three")
        // A stored earlier day makes the next send open with a new date row.
        assertEquals(listOf(ChatType.DATE, ChatType.USER, ChatType.BOT), stored().takeLast(3).map { it.type })
        assertEquals(2, stored().count { it.type == ChatType.DATE })
    }

    @Test
    fun aFailedRequestGivesTheTutorsFallbackText() {
        AppDriver.seedGeminiKey("")
        val tutor = open()
        // Position 3's fallback is exception response 4, one more than the position.
        pick(tutor, 3)
        send(tutor, "hello")
        val fallback = tutor.getString(R.string.text_tutor_exception_response_4)
        assertEquals(fallback, shown(tutor).last())
        // The fallback text is stored as well as shown.
        assertEquals(fallback, stored().last().content)
    }

    @Test
    fun subscriberTutorsAreLockedForOthersAndTheirChatGoesWithTheSubscription() {
        val picker = picker(open())!!.dialog!!
        // Position 6 is a subscriber tutor. A non-subscriber's touch does not enable the talk
        // button.
        touch(row(picker, 6))
        assertFalse(picker.findViewById<View>(R.id.tvTalkToHim)!!.isEnabled)
        // The locked row's holder, recycled for a free tutor, shows neither the dimming nor the tag.
        val list = picker.findViewById<RecyclerView>(R.id.rvList)!!
        val holder = list.findViewHolderForAdapterPosition(6)!!
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, 0)
        assertEquals(1f, holder.itemView.findViewById<View>(R.id.clItem)!!.alpha)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.tv_subscription)!!.visibility)

        // With is_subscribe set, the same tutor opens under its title and the ad layout is hidden.
        SharedPreferenceUtils.sharedPreferences.edit().putBoolean("is_subscribe", true).apply()
        var tutor = open()
        pick(tutor, 6)
        assertEquals("Love tutor: Dating Mentor", title(tutor))
        assertEquals(View.GONE, tutor.findViewById<View>(R.id.llAdLayout)!!.visibility)
        AppDriver.tap(tutor.findViewById(R.id.ivBackPage)!!)
        AppDriver.closeFinished(tutor)

        SharedPreferenceUtils.sharedPreferences.edit().putBoolean("is_subscribe", false).apply()
        tutor = open()
        // Opened again without the subscription, the subscriber tutor's chat is dropped: the
        // picker returns, nothing is stored, and the history is empty.
        assertNotNull("the picker comes back", picker(tutor))
        assertEquals(0, stored().size)
        assertTrue(fragment(tutor).tempChatHistoryList.isEmpty())
    }

    @Test
    fun backKeepsTheChatWithItsTutorAndLeavingClearsIt() {
        var tutor = open()
        pick(tutor, 2)
        send(tutor, "hi")
        // Every row is recorded so it can be compared after reopening.
        val chat = shown(tutor)
        AppDriver.tap(tutor.findViewById(R.id.ivBackPage)!!)
        AppDriver.closeFinished(tutor)

        tutor = open()
        assertEquals("Love tutor: Straight-Talking Coach", title(tutor))
        assertEquals(chat, shown(tutor))
        // The restored history holds the opening model turn plus the user and model turns of the
        // one send.
        assertEquals(listOf("model", "user", "model"), fragment(tutor).tempChatHistoryList.map { it.role })

        AppDriver.tap(tutor.findViewById(R.id.ivCloseChatroom)!!)
        // The confirmation is the only DialogFragment in the fragment's child manager.
        val confirm = fragment(tutor).childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        AppDriver.tap(confirm.dialog!!.findViewById(com.yy.baselibrary.R.id.positive_text_view)!!)
        AppDriver.idleUntil { tutor.isFinishing }
        AppDriver.closeFinished(tutor)
        // Confirming deletes every stored row, and the next open shows the picker with an empty
        // history.
        assertEquals(0, stored().size)

        tutor = open()
        assertNotNull("the picker comes back", picker(tutor))
        assertTrue(fragment(tutor).tempChatHistoryList.isEmpty())
    }

    /**
     * Ready once the picker shows or restored rows have filled the list.
     */
    private fun open(): TutorProcessActivity = AppDriver.start(
        TutorProcessActivity::class.java,
        TutorProcessActivity.newIntent(AppDriver.app, TutorProcessActivity.PageType.LOVE_TUTOR)
    ).also { tutor -> AppDriver.idleUntil { picker(tutor) != null || chat(tutor).adapter!!.itemCount > 0 } }

    /**
     * The language instruction that follows every user text sent to Gemini.
     */
    private fun language() = AppDriver.app.getString(R.string.text_use_language_response, LanguageUtil.getLanguageForGeminiUse(AppDriver.app))

    /** The user's turn as sent to Gemini for the tutor at [position]. */
    private fun prompt(position: Int, text: String) =
        TutorProcessActivity.LoveTutorCollection.getCombinedTag(AppDriver.app, TutorProcessActivity.LoveTutorCollection.values()[position]) + text + language()

    private fun fragment(tutor: TutorProcessActivity) =
        tutor.supportFragmentManager.fragments.filterIsInstance<LoveTutorFragment>().single()

    private fun picker(tutor: TutorProcessActivity) =
        fragment(tutor).childFragmentManager.findFragmentByTag("tutor dialog") as TutorDialog?

    private fun chat(tutor: TutorProcessActivity) = tutor.findViewById<RecyclerView>(R.id.rvChatList)!!

    private fun title(tutor: TutorProcessActivity) =
        tutor.findViewById<View>(R.id.layoutTopBar)!!.findViewById<TextView>(R.id.tvName)!!.text.toString()

    private fun stored() = runBlocking { DatabaseHelper.getInstance(AppDriver.app).getAllLoveTutorChatData() }

    private fun row(picker: android.app.Dialog, position: Int): View {
        val list = picker.findViewById<RecyclerView>(R.id.rvList)!!
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the row is
        // scrolled into view and the test idles first.
        list.scrollToPosition(position)
        AppDriver.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.clItem)!!
    }

    /** A finger's tap, which a view that is not clickable or enabled ignores. */
    private fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart. Unlike performClick, this goes through
        // the view's own touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        AppDriver.idle()
    }

    /** Picks the tutor at [position] in the picker and starts talking. */
    private fun pick(tutor: TutorProcessActivity, position: Int) {
        val picker = picker(tutor)!!.dialog!!
        touch(row(picker, position))
        touch(picker.findViewById(R.id.tvTalkToHim)!!)
        // Picking is done when the two opening bot rows are both shown and stored.
        AppDriver.idleUntil { chat(tutor).adapter!!.itemCount == 2 && stored().size == 2 }
    }

    /** Types [text], sends it and waits until the reply has been shown and stored. */
    private fun send(tutor: TutorProcessActivity, text: String) {
        val input = tutor.findViewById<EditText>(R.id.etTextInput)!!
        val before = chat(tutor).adapter!!.itemCount
        input.setText(text)
        AppDriver.tap(tutor.findViewById(R.id.ivSend)!!)
        AppDriver.idleUntil {
            // Waits for at least the user row and one reply, for the input to be enabled again,
            // for the typing indicator to hide, and for the stored row count to match the shown
            // rows, so that split replies are complete.
            chat(tutor).adapter!!.itemCount >= before + 2 && input.isEnabled &&
                tutor.findViewById<View>(R.id.tvEntering)!!.visibility != View.VISIBLE &&
                stored().size == chat(tutor).adapter!!.itemCount
        }
    }

    /** The text of every row of the chat, top to bottom. */
    private fun shown(tutor: TutorProcessActivity): List<String> {
        val list = chat(tutor)
        return (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            AppDriver.idle()
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            // firstNotNullOf takes the first of these text views present in the row and throws if
            // the row has none.
            listOf(R.id.tvBotChat, R.id.tvUserChat, R.id.tvChatDate)
                .firstNotNullOf { row.findViewById<TextView>(it) }.text.toString()
        }
    }
}
