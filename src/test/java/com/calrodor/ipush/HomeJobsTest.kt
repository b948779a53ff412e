/*
 * Tests the home pager and its cards, the arrival of today's verse image, the refused-notification
 * path, and how a subscription removes a card. @Before clears the billing store, signs a user in
 * and stamps today's open date, so no daily card covers home. @After empties both chat tables and
 * the billing store and stops the verse server, so chats and purchases never carry into the next
 * test. Extension helpers on MainActivity find the pager, the item view at an adapter position,
 * and the selected state of each page dot.
 */
package com.calrodor.ipush

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.PlayStoreConsole
import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.activity.MainActivity
import com.calrodor.ipush.activity.TrainingProcessActivity
import com.calrodor.ipush.activity.TutorProcessActivity
import com.calrodor.ipush.adapter.HomeViewPagerAdapter
import com.calrodor.ipush.database.entity.LoveTrainingEntity
import com.calrodor.ipush.database.entity.LoveTutorEntity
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
import org.robolectric.shadows.ShadowToast

/** The home screen: pager, today's verse, notification permission, subscribers (jobs 3, 4, 9, 11). */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val verseServer = AppDriver.startVerseServer()

    @Before
    fun signedIn() {
        // Purchases are also cleared before each test, so a purchase added anywhere earlier cannot
        // turn the user into a subscriber.
        PlayStoreConsole.clear()
        AppDriver.storeAccount(AppDriver.account("eve@example.com", "Eve"))
        // Seen today already, so no card covers the home screen.
        SharedPreferenceUtils.sharedPreferences.edit().putLong("last_open_date", System.currentTimeMillis()).apply()
    }

    @After
    fun stop() {
        // Chat records live in the database and outlive the activity, so both tables are emptied
        // here. The calls run inside runBlocking.
        runBlocking { DatabaseHelper.getInstance(AppDriver.app).run { deleteAllTutorChatData(); deleteAllTrainingChatData() } }
        PlayStoreConsole.clear()
        verseServer.stop()
    }

    /**
     * A new MainActivity is started on each call; the tests that call it twice get two separate
     * activities.
     */
    private fun home() = AppDriver.start(MainActivity::class.java, MainActivity.newIntent(AppDriver.app))

    private fun MainActivity.pager() = findViewById<ViewPager2>(R.id.view_pager2)!!

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView at child 0. The !! fails if the holder
     * for that position is not laid out.
     */
    private fun MainActivity.card(position: Int): View =
        (pager().getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Gives one Boolean per dot. For example, [true, false, false, false] means the first of four
     * pages is current.
     */
    private fun MainActivity.dots() = findViewById<LinearLayout>(R.id.dot_layout)!!.let { d -> (0 until d.childCount).map { d.getChildAt(it).isSelected } }

    @Test
    fun pagerSwipesAndOpensStoredChats() {
        val db = DatabaseHelper.getInstance(AppDriver.app)
        runBlocking {
            // Storing one user message in each chat table makes cards 0 and 1 show their
            // return-to-chat label.
            db.insertTutorChatRecord(LoveTutorEntity(type = TutorProcessActivity.ChatType.USER, content = "hi"))
            db.insertTrainingChatRecord(LoveTrainingEntity(type = TrainingProcessActivity.ChatType.USER, content = "hi"))
        }
        val main = home()
        // An unsubscribed user gets four pages; the subscriber test below gets three.
        assertEquals(4, main.pager().adapter!!.itemCount)
        assertEquals(listOf(true, false, false, false), main.dots())
        val button = { p: Int -> main.card(p).findViewById<TextView>(R.id.share_bible_text_view)!! }
        // The training label arrives asynchronously, so the test waits for it before checking both
        // buttons.
        AppDriver.idleUntil { button(1).text == main.getString(R.string.text_return_training) }
        assertEquals(main.getString(R.string.text_return_tutor), button(0).text.toString())
        assertEquals(main.getString(R.string.text_return_training), button(1).text.toString())
        // A leftward drag of 60% of the pager's width passes the halfway point. After the 1_000
        // idle, the pager settles on page 1.
        main.pager().apply { beginFakeDrag(); fakeDragBy(-width * 0.6f); endFakeDrag() }
        AppDriver.idle(1_000)
        assertEquals(1, main.pager().currentItem)
        assertEquals(listOf(false, true, false, false), main.dots())
        // After the swipe, card 0's button still opens the tutor chat, and tapping card 1 itself
        // opens the training chat.
        AppDriver.tap(button(0))
        assertEquals(TutorProcessActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        AppDriver.tap(main.card(1))
        assertEquals(TrainingProcessActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun todaysVerseArrivesOnBibleCard() {
        val main = home()
        val image = { main.card(3).findViewById<ImageView>(R.id.bible_image_view)!! }
        assertTrue(AppDriver.idleUntil { image().drawable != null })
        val adapter = main.pager().adapter as HomeViewPagerAdapter
        assertTrue(adapter.bibleInfoImageUrl!!.matches(Regex("http://127.0.0.1:\\d+/bible/\\d\\.png")))
    }

    @Test
    fun deniedNotificationsLeadToSettingsOrToast() {
        val main = home()
        // With the permission not granted, MainActivity requests POST_NOTIFICATIONS as soon as it
        // starts, and Robolectric records that request.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Answers the recorded request as denied, as the system would after the user refuses.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppDriver.idle()
        val dialog = (main.supportFragmentManager.findFragmentByTag("TwoButtonMessageDialog") as DialogFragment).dialog!!
        assertEquals(
            main.getString(R.string.text_push_notification_cause_some_problem),
            dialog.findViewById<TextView>(com.yy.baselibrary.R.id.message_text_view)!!.text.toString()
        )
        // Clearing earlier starts makes nextStartedActivity return only what the positive button
        // starts.
        shadowOf(main).clearNextStartedActivities()
        AppDriver.tap(dialog.findViewById(com.yy.baselibrary.R.id.positive_text_view)!!)
        val settings = shadowOf(main).nextStartedActivity
        // The positive button opens this app's page in system settings, addressed by a "package:"
        // URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + main.packageName, settings.dataString)
        // Refused before: the app explains first, and a second refusal gets a toast.
        shadowOf(AppDriver.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        // This is a fresh MainActivity. With the rationale flag set, it shows the explaining
        // dialog before any request.
        val again = home()
        val explain = (again.supportFragmentManager.findFragmentByTag("TwoButtonMessageDialog") as DialogFragment).dialog!!
        // Choosing the negative button in the explaining dialog gives a toast with the same
        // message as the denial dialog.
        AppDriver.tap(explain.findViewById(com.yy.baselibrary.R.id.negative_text_view)!!)
        assertEquals(main.getString(R.string.text_push_notification_cause_some_problem), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun subscriberLosesAdCardUnpaidKeepsIt() {
        val unpaid = home()
        // The purchase check runs after start-up; idling 500 lets it finish before the pages and
        // is_subscribe are read.
        AppDriver.idle(500)
        assertEquals(4, unpaid.pager().adapter!!.itemCount)
        assertFalse(SharedPreferenceUtils.getBoolean("is_subscribe"))
        // Adds the monthly subscription to the test billing store, so the next home() finds it
        // during its start-up check.
        PlayStoreConsole.addPurchase("lovepush_monthly_150")
        val subscriber = home()
        // The page count drops from 4 to 3 only after the purchase check ends, so it is polled.
        assertTrue(AppDriver.idleUntil { subscriber.pager().adapter!!.itemCount == 3 })
        assertEquals(3, subscriber.dots().size)
        assertTrue(SharedPreferenceUtils.getBoolean("is_subscribe"))
        // None of the three remaining cards may show its native ad view.
        assertFalse((0..2).any { subscriber.card(it).findViewById<View>(R.id.native_ad_view)!!.visibility == View.VISIBLE })
    }
}
