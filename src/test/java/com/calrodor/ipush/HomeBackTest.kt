/*
 * Tests the home screen a signed-in user reaches: back-to-exit within a two-second window, syncing
 * the stored name from Firestore, and the start-up update check with and without an available
 * update. Each test stores an account and starts MainActivity through home(). @Before clears the
 * account, grants the notification permission and stamps today's open date. @After stops the verse
 * server created with the test instance.
 */
package com.calrodor.ipush

import android.Manifest
import android.view.KeyEvent
import com.calrodor.ipush.activity.MainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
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

/** Jobs 10, 12 and 17 on the home screen a signed-in user reaches (tour and daily card already seen today). */
@RunWith(RobolectricTestRunner::class)
class HomeBackTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own verse server, stopped
     * in stop().
     */
    private val verseServer = AppDriver.startVerseServer()

    @Before
    fun clean() {
        AppDriver.storeAccount(null)
        // Granting POST_NOTIFICATIONS up front keeps the permission request path out of these
        // tests.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        SharedPreferenceUtils.putValue("last_open_date", System.currentTimeMillis())
    }

    @After
    fun stop() {
        verseServer.stop()
    }

    private fun home(email: String, name: String): MainActivity {
        AppDriver.storeAccount(AppDriver.account(email, name))
        // The account must be stored before start, because MainActivity reads it while it is being
        // created.
        return AppDriver.start(MainActivity::class.java, MainActivity.newIntent(AppDriver.app))
    }

    private fun pressBack(activity: MainActivity) {
        val root = activity.window.decorView
        // Back is sent as a down and up pair through the decor view, like a hardware key.
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // Idling lets the back handler run and post its toast before the test asserts.
        AppDriver.idle()
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = home("dan@example.com", "Dan")
        val hint = AppDriver.app.getString(com.yy.baselibrary.R.string.text_click_twice_exit)
        pressBack(main)
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        Thread.sleep(2100) // the window has passed: only the hint again
        // Resetting toasts makes the next assertion see a newly shown hint rather than the one
        // still recorded from the first press.
        ShadowToast.reset()
        pressBack(main)
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // This press follows the previous one at once, inside the two-second window, so the
        // activity finishes.
        pressBack(main)
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeSyncsTheStoredNameFromFirestore() {
        // Unknown in Firestore and no name kept: the Google account's name is kept.
        home("eve@example.com", "Eve").finish()
        // The name is written asynchronously, so the test polls for it instead of checking once.
        assertTrue(AppDriver.idleUntil { SharedPreferenceUtils.getString("name") == "Eve" })
        // Known in Firestore: its name replaces the one kept on the device.
        val users = FirebaseFirestore.getInstance().collection("user")
        users.document("fay@example.com").set(mapOf("name" to "Fay F.", "email" to "fay@example.com"))
        // A stale local name is stored first, so the assertion proves Firestore's name replaced it
        // rather than the account's own name.
        SharedPreferenceUtils.putValue("name", "Fay (old)")
        home("fay@example.com", "Fay")
        assertTrue(AppDriver.idleUntil { SharedPreferenceUtils.getString("name") == "Fay F." })
        // Deleting the document keeps this user out of later tests that share the Firestore
        // instance.
        users.document("fay@example.com").delete()
    }

    @Test
    fun updateCheckWithoutPlayStoreFailsQuietly() {
        val main = home("gus@example.com", "Gus")
        // Reads the app's own update manager. The check was already started by MainActivity, so
        // this task belongs to it.
        val check: Task<AppUpdateInfo> = (AppDriver.app as LoveApplication).appUpdateManager.appUpdateInfo
        // The task is polled up to 5_000 until it completes, because isSuccessful means nothing
        // before completion.
        AppDriver.idleUntil(5_000) { check.isComplete }
        assertFalse("no Play Store here", check.isSuccessful)
        // The purchase check that follows the update check in the same start-up step still runs.
        assertTrue(AppDriver.idleUntil { SharedPreferenceUtils.containsKey("is_subscribe") })
        assertFalse(main.isFinishing)
    }

    @Test
    fun availableUpdateStartsTheFlexibleFlow() {
        // Play Store's part, played by the update library's own fake.
        val play = FakeAppUpdateManager(AppDriver.app).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) }
        // A Kotlin `by lazy` property keeps its Lazy in a field named with the $delegate suffix.
        // Replacing it with lazyOf(play) makes the app use the fake. This must run before home()
        // starts MainActivity.
        LoveApplication::class.java.getDeclaredField("appUpdateManager\$delegate")
            .apply { isAccessible = true }.set(AppDriver.app, lazyOf(play))
        home("hal@example.com", "Hal")
        // The confirmation dialog becomes visible only once the app starts the update flow.
        // typeForUpdateInProgress then records which type it asked for.
        assertTrue("update prompt", AppDriver.idleUntil(5_000) { play.isConfirmationDialogVisible })
        assertEquals(AppUpdateType.FLEXIBLE, play.typeForUpdateInProgress)
    }
}
