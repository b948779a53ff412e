/*
 * Tests the settings screen opened from home. It covers the shown name and avatar, the
 * notification switch, the contact mail, the subscription page, purchase restore, logout and
 * delete with confirmation, profile editing, and the random avatar. Each test stores an account
 * with a unique email, writes that user's Firestore record and starts MainActivity. @After deletes
 * the record, clears the account and test purchases, and stops the verse server. openSettings
 * returns the started SettingProcessActivity once its name has loaded. The bitmap helpers let
 * icons and avatars be compared by pixel.
 */
package com.calrodor.ipush

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.calrodor.ipush.activity.LaunchActivity
import com.calrodor.ipush.activity.MainActivity
import com.calrodor.ipush.activity.SettingProcessActivity
import com.calrodor.ipush.fragment.SettingFragment
import com.calrodor.ipush.fragment.SubscriptionFragment
import com.android.billingclient.api.PlayStoreConsole
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.firestore.FirebaseFirestore
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    private val verseServer = AppDriver.startVerseServer()
    /**
     * System.nanoTime makes the user document differ per test instance, so records from other
     * tests never collide.
     */
    private val email = "settings-${System.nanoTime()}@example.com"
    private lateinit var main: MainActivity

    @Before
    fun signedIn() {
        AppDriver.storeAccount(AppDriver.account(email, "Sam"))
        // The record gives the settings screen a Firestore name to load for this user.
        FirebaseFirestore.getInstance().collection("user").document(email).set(mapOf("name" to "Sam", "email" to email))
        main = AppDriver.start(MainActivity::class.java, Intent())
    }

    @After
    fun stop() {
        FirebaseFirestore.getInstance().collection("user").document(email).delete()
        AppDriver.storeAccount(null)
        PlayStoreConsole.clear()
        verseServer.stop()
    }

    /** Taps the home screen's settings button and waits for the name from Firestore. */
    private fun openSettings(): SettingProcessActivity {
        tap(main, R.id.setting_image_button)
        // checkNotNull fails at once if the tap started no settings activity.
        val settings = checkNotNull(AppDriver.next(main, SettingProcessActivity::class.java))
        // The name stays empty until Firestore answers. Waiting here lets every test read the
        // loaded name.
        AppDriver.idleUntil { settings.findViewById<TextView>(R.id.name_text_view)!!.text.isNotEmpty() }
        return settings
    }

    private fun tap(on: android.app.Activity, id: Int) = AppDriver.tap(on.findViewById<View>(id)!!)

    /**
     * The view must already be laid out; a zero width or height makes createBitmap throw.
     */
    private fun snapshot(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /**
     * The centre pixel alone is used to tell one drawn avatar from another.
     */
    private fun centre(view: View): Int = snapshot(view).let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun settingsShowNameStoreSwitchMailAndOpenSubscription() {
        val settings = openSettings()
        assertEquals("Sam", settings.findViewById<TextView>(R.id.name_text_view)!!.text.toString())
        assertTrue(AppDriver.idleUntil { settings.findViewById<ImageView>(R.id.mug_shot_shapeable_image_view)!!.drawable != null })

        // The switch writes post_notification_enable straight to shared preferences, where it is
        // read back at once.
        tap(settings, R.id.push_notification_switch)
        assertTrue(SharedPreferenceUtils.getBoolean("post_notification_enable"))

        tap(settings, R.id.contact_us_layout)
        // The contact row starts a chooser, and the mail intent it wraps sits under EXTRA_INTENT.
        val mail = shadowOf(settings).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])

        tap(settings, R.id.ripple_anim_layout)
        // The ripple row swaps SubscriptionFragment into replace_frame_layout inside the same
        // activity.
        assertTrue(settings.supportFragmentManager.findFragmentById(R.id.replace_frame_layout) is SubscriptionFragment)
    }

    @Test
    fun restorePurchasesStoresWhatTheStoreOwns() {
        val settings = openSettings()
        PlayStoreConsole.addPurchase("lovepush_monthly_150")
        // The flag is forced off, so only the restore can set it on again.
        SharedPreferenceUtils.sharedPreferences.edit { putBoolean("is_subscribe", false) }
        tap(settings, R.id.restore_purchases_layout)
        assertTrue(AppDriver.idleUntil { SharedPreferenceUtils.getBoolean("is_subscribe") })

        // With the store emptied, a second restore must turn the flag off, so restore also
        // revokes.
        PlayStoreConsole.clear()
        tap(settings, R.id.restore_purchases_layout)
        assertTrue(AppDriver.idleUntil { !SharedPreferenceUtils.getBoolean("is_subscribe") })
    }

    @Test
    fun logOutAsksThenSignsOutAndReturnsToLaunch() {
        confirmThenLeave(R.id.logout_layout)
        // Logout keeps the Firestore record, while deleting the account removes it.
        assertTrue(userRecord().exists())
    }

    @Test
    fun deleteAccountRemovesItsRecordThenSignsOut() {
        confirmThenLeave(R.id.delete_account_text_view)
        assertFalse(userRecord().exists())
    }

    private fun userRecord() = FirebaseFirestore.getInstance().collection("user").document(email).get().result

    /** Taps the settings entry [id], confirms, and checks that the user is signed out and back at launch. */
    private fun confirmThenLeave(id: Int) {
        val settings = openSettings()
        tap(settings, id)
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.replace_frame_layout) as SettingFragment
        // The confirmation dialog is a child of SettingFragment, so it is found in
        // childFragmentManager, not in the activity's manager.
        val dialog = fragment.childFragmentManager.findFragmentByTag("TwoButtonMessageDialog")!!
        dialog.requireView().findViewById<View>(com.yy.baselibrary.R.id.positive_text_view)!!.performClick()
        // Signing out completes asynchronously before the activity finishes, so the test polls.
        assertTrue(AppDriver.idleUntil { settings.isFinishing })
        assertEquals(LaunchActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertNull(GoogleSignIn.getLastSignedInAccount(settings))
    }

    @Test
    fun editModeSwapsLayoutsAndIconAndItsCheckSavesTheName() {
        val settings = openSettings()
        val icon = settings.findViewById<ImageView>(com.yy.baselibrary.R.id.right_icon_image_view)!!
        // The right icon is drawn before editing, so later snapshots can detect its swap by
        // pixels.
        val closeIcon = snapshot(icon)
        tap(settings, R.id.edit_profile_layout)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.editable_layout)!!.visibility)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.non_editable_layout)!!.visibility)
        // In edit mode the same view draws a different icon.
        assertFalse(snapshot(icon).sameAs(closeIcon))

        settings.findViewById<EditText>(R.id.editable_name_text_view)!!.setText("Samuel")
        // In edit mode the right icon saves the typed name to Firestore and shared preferences and
        // returns to the non-editable layout.
        tap(settings, com.yy.baselibrary.R.id.right_icon_image_view)
        val name = settings.findViewById<TextView>(R.id.name_text_view)!!
        assertTrue(AppDriver.idleUntil { name.text.toString() == "Samuel" })
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.non_editable_layout)!!.visibility)
        assertTrue(snapshot(icon).sameAs(closeIcon))
        val user = FirebaseFirestore.getInstance().collection("user").document(email).get().result
        assertEquals("Samuel", user.getString("name"))
        assertEquals("Samuel", SharedPreferenceUtils.getString("name"))

        // Outside edit mode the same icon closes the settings screen.
        tap(settings, com.yy.baselibrary.R.id.right_icon_image_view)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun randomAvatarIsKeptOnLaterVisits() {
        val first = openSettings()
        tap(first, R.id.edit_profile_layout)
        tap(first, R.id.random_text_view)
        // The random choice is stored as mug_shot_id; 0 is returned if nothing was stored.
        val stored = SharedPreferenceUtils.getInt("mug_shot_id", 0)
        val drawable = ContextCompat.getDrawable(main, SettingFragment.ProfileMugShot.getMugShotId(stored))!!
        // The expected avatar is drawn into an 8×8 bitmap, and its centre pixel (4, 4) is compared
        // with the shown avatar's centre.
        val expected = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
            .also { drawable.setBounds(0, 0, 8, 8); drawable.draw(Canvas(it)) }.getPixel(4, 4)
        first.onBackPressedDispatcher.onBackPressed()
        // Two further visits must each show the same avatar, so the choice has to survive more
        // than one reopen.
        repeat(2) {
            val again = openSettings()
            val avatar = again.findViewById<ImageView>(R.id.mug_shot_shapeable_image_view)!!
            assertTrue(AppDriver.idleUntil { avatar.drawable != null && centre(avatar) == expected })
            again.onBackPressedDispatcher.onBackPressed()
        }
    }
}
