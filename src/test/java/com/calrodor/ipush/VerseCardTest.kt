/*
 * Covers the home screen's guided tour, the once-a-day verse card dialog, the verse image on the
 * fourth pager card, and sharing or saving that image. Dialogs are found by fragment tag and count
 * only while showing. Whether the tour or the card appears depends on the last_open_date
 * preference, set before each launch. Sharing needs READ_MEDIA_IMAGES, inserts the image into
 * MediaStore, starts a chooser, and is checked to take down the loading dialog. Before each test
 * the user is signed in, notification permission is granted, and any leftover loading dialog is
 * dismissed.
 */
package com.calrodor.ipush

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calrodor.ipush.activity.MainActivity
import com.calrodor.ipush.api.ApiErrorUtils
import com.yy.baselibrary.util.DialogUtil
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Guided tour, daily verse card, and sharing or saving the verse image (jobs 5 to 8). */
@RunWith(RobolectricTestRunner::class)
class VerseCardTest {
    /**
     * Each test instance gets its own server, stopped after each test.
     */
    private val verseServer = AppDriver.startVerseServer()
    private val storage = Manifest.permission.READ_MEDIA_IMAGES

    @Before
    fun signedIn() {
        // DialogUtil is a singleton, so a loading dialog left from an earlier test is dismissed
        // before loadingShown can count it.
        DialogUtil.getInstance().dismissLoading()
        AppDriver.storeAccount(AppDriver.account("dee@example.com", "Dee"))
        // Notification permission is granted to every test; storage permission is granted only by
        // the tests that share or save successfully.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() {
        verseServer.stop()
    }

    /**
     * A value of 0 leads to the first-use tour and then the card; a time one day back leads
     * straight to the card.
     */
    private fun lastOpened(millis: Long) =
        SharedPreferenceUtils.sharedPreferences.edit().putLong("last_open_date", millis).apply()

    private fun home() = AppDriver.start(MainActivity::class.java, MainActivity.newIntent(AppDriver.app))

    /**
     * Null unless the fragment's dialog is showing, so a dismissed dialog that is still attached
     * counts as absent.
     */
    private fun MainActivity.dialog(tag: String): Dialog? =
        (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.takeIf { it.isShowing }

    private fun MainActivity.awaitDialog(tag: String): Dialog {
        AppDriver.idleUntil { dialog(tag) != null }
        return checkNotNull(dialog(tag)) { "$tag not shown" }
    }

    private fun MainActivity.bibleCard(): View {
        val pager = (findViewById<ViewPager2>(R.id.view_pager2)!!.getChildAt(0) as RecyclerView)
        // Position 3 of the pager's inner RecyclerView is the verse card. It is ready once its
        // image view has a drawable.
        AppDriver.idleUntil { pager.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<ImageView>(R.id.bible_image_view)?.drawable != null }
        return pager.findViewHolderForAdapterPosition(3)!!.itemView
    }

    private fun MainActivity.awaitShare(timeoutMillis: Long = 10_000): Intent? {
        // The test peeks to wait without consuming the intent, then takes it, so the next call
        // sees only newer starts. The result is null if nothing started before the timeout.
        AppDriver.idleUntil(timeoutMillis) { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /**
     * The loading dialog is recognised as a showing Dialog of exactly the base class, not of a
     * subclass.
     */
    private fun loadingShown() = ShadowDialog.getShownDialogs().any { it.javaClass == Dialog::class.java && it.isShowing }

    @Test
    fun firstUseTourEndsInDailyCard() {
        lastOpened(0)
        val main = home()
        val tour = main.awaitDialog("Guided Tour Dialog")
        // The card waits until the tour is closed.
        assertNull("no card before the tour is closed", main.dialog("card dialog"))
        val next = tour.findViewById<TextView>(R.id.tvNextStep)!!
        // Two Next taps reach the last step, whose button reads text_enter_lovepush; the third tap
        // closes the tour and opens the card.
        AppDriver.tap(next)
        AppDriver.tap(next)
        assertEquals(main.getString(R.string.text_enter_lovepush), next.text.toString())
        AppDriver.tap(next)
        main.awaitDialog("card dialog")
        assertNull(main.dialog("Guided Tour Dialog"))
    }

    @Test
    fun skippingTheTourAlsoLeadsToTheCard() {
        lastOpened(0)
        val main = home()
        AppDriver.tap(main.awaitDialog("Guided Tour Dialog").findViewById(R.id.tvSkip)!!)
        main.awaitDialog("card dialog")
    }

    @Test
    fun aTourRestoredAfterRecreationStillLeadsToTheCard() {
        lastOpened(0)
        val controller = AppDriver.startControlled(MainActivity::class.java, MainActivity.newIntent(AppDriver.app))
        controller.get().awaitDialog("Guided Tour Dialog")
        // The tour comes back after recreation and must still lead on to the card.
        controller.recreate()
        val main = controller.get()
        main.bibleCard() // the verse has come in again
        AppDriver.tap(main.awaitDialog("Guided Tour Dialog").findViewById(R.id.tvSkip)!!)
        main.awaitDialog("card dialog")
    }

    @Test
    fun aFailedRequestToastsTheMessageInItsErrorBody() {
        // The error body holds a list of Field and Message objects; the toast shows the Message
        // text.
        ApiErrorUtils.instance.showErrorMessage(AppDriver.app, """{"message":[{"Field":"date","Message":"No verse today"}]}""")
        AppDriver.idle()
        assertEquals("No verse today", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dailyCardShowsOnceADay() {
        // A last open 24 hours ago makes the card due.
        lastOpened(System.currentTimeMillis() - 24 * 3600_000L)
        val controller = AppDriver.startControlled(MainActivity::class.java, MainActivity.newIntent(AppDriver.app))
        val main = controller.get()
        val card = main.awaitDialog("card dialog")
        assertTrue(AppDriver.idleUntil { card.findViewById<ImageView>(R.id.ivCard)!!.drawable != null })
        AppDriver.tap(card.findViewById(R.id.tvClose)!!)
        assertNull(main.dialog("card dialog"))
        // Back to the home screen the same day: from another screen, then a new start.
        controller.pause().stop()
        controller.restart().start().resume()
        // Gives 500 ms for any resume-time check that might bring the card back.
        AppDriver.idle(500)
        assertNull("card came back", main.dialog("card dialog"))
        val again = home()
        again.bibleCard()
        // Waits up to 1 s for a card that must not appear.
        AppDriver.idleUntil(1_000) { again.dialog("card dialog") != null }
        assertNull("second card the same day", again.dialog("card dialog"))
    }

    @Test
    fun cardShareSavesToGalleryAndOpensChooser() {
        lastOpened(System.currentTimeMillis() - 24 * 3600_000L)
        shadowOf(AppDriver.app).grantPermissions(storage)
        val main = home()
        AppDriver.tap(main.awaitDialog("card dialog").findViewById(R.id.tvShare)!!)
        val chooser = main.awaitShare()
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        // The chooser wraps an ACTION_SEND intent that carries the image as EXTRA_STREAM.
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM))
        // One image is inserted into MediaStore by the share.
        AppDriver.app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { assertEquals("saved to the gallery", 1, it.count) }
        assertTrue("loading left up", AppDriver.idleUntil { !loadingShown() })
    }

    @Test
    fun bibleCardShareThenSaveSavesWithoutSharingAgain() {
        // Opened today, so no card dialog covers the home screen.
        lastOpened(System.currentTimeMillis())
        shadowOf(AppDriver.app).grantPermissions(storage)
        val main = home()
        val card = main.bibleCard()
        AppDriver.tap(card.findViewById(R.id.share_bible_text_view)!!)
        assertEquals(Intent.ACTION_CHOOSER, main.awaitShare()?.action)
        AppDriver.tap(card.findViewById(R.id.download_image_button)!!)
        // Saving must not start another chooser; passing 2 s with no started activity counts as
        // success.
        assertNull("shared again instead of saving", main.awaitShare(2_000))
        assertEquals(main.getString(com.yy.baselibrary.R.string.text_save_image_success), ShadowToast.getTextOfLatestToast())
        // Two images: one from the share and one from the save.
        AppDriver.app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { assertEquals(2, it.count) }
    }

    @Test
    fun deniedStorageExplainsStorageAndDropsLoading() {
        lastOpened(System.currentTimeMillis())
        val main = home()
        val card = main.bibleCard()
        AppDriver.tap(card.findViewById(R.id.share_bible_text_view)!!)
        // Storage permission is not granted, so sharing requests it while the loading dialog is
        // showing.
        AppDriver.idleUntil { shadowOf(main).lastRequestedPermission?.requestedPermissions?.contains(storage) == true }
        assertTrue(loadingShown())
        val request = shadowOf(main).lastRequestedPermission
        // The denial is delivered by hand. The app then shows a TwoButtonMessageDialog that
        // explains the storage need, and hides the loading dialog.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppDriver.idle()
        val need = main.getString(R.string.text_write_external_permission_need)
        val settings = main.awaitDialog("TwoButtonMessageDialog")
        assertEquals(need, settings.findViewById<TextView>(com.yy.baselibrary.R.id.message_text_view)!!.text.toString())
        assertFalse("loading left up", loadingShown())
        AppDriver.tap(settings.findViewById(com.yy.baselibrary.R.id.negative_text_view)!!)
        // Denied before: the app explains first, and a second refusal gets a toast.
        shadowOf(AppDriver.app.packageManager).setShouldShowRequestPermissionRationale(storage, true)
        AppDriver.tap(card.findViewById(R.id.share_bible_text_view)!!)
        AppDriver.idle(500)
        // With rationale on, the explanation dialog comes first, and declining it shows the same
        // text as a toast.
        AppDriver.tap(main.awaitDialog("TwoButtonMessageDialog").findViewById(com.yy.baselibrary.R.id.negative_text_view)!!)
        assertEquals(need, ShadowToast.getTextOfLatestToast())
        assertFalse("loading left up", loadingShown())
    }
}
