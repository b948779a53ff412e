/*
 * Tests launch and Google sign-in: the offline warning, the privacy link, automatic sign-in for a
 * returning account, and recovery after failed sign-ins. Google's screen is never shown.
 * signInRequests pulls activities that LoginActivity started for a result and keeps those aimed at
 * SignInHubActivity. answer() returns a result for the first of them, storing the account first
 * when one is given. @Before clears the stored account and hides the loading dialog.
 */
package com.calrodor.ipush

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.calrodor.ipush.activity.LaunchActivity
import com.calrodor.ipush.activity.LoginActivity
import com.calrodor.ipush.activity.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.firebase.firestore.FirebaseFirestore
import com.yy.baselibrary.util.DialogUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 1 and 2: launch, then sign-in with Google (the first sign-in itself is in StartTest). */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    private val verseServer = AppDriver.startVerseServer()

    @Before
    fun clean() {
        AppDriver.storeAccount(null)
        // The loading dialog is reached through DialogUtil's shared instance. Dismissing it keeps
        // one left by an earlier test from making loadingShown() true.
        DialogUtil.getInstance().dismissLoading()
    }

    @After
    fun stop() {
        verseServer.stop()
    }

    /**
     * Reads the snack bar's text view from the decor view. The result is null when no snack bar is
     * on screen.
     */
    private fun snackText(activity: Activity) =
        activity.window.decorView.findViewById<TextView>(com.yy.baselibrary.R.id.content_text_view)?.text?.toString()

    /**
     * Only the most recently created dialog is checked, so any dialog opened after the loading one
     * would hide it from this check.
     */
    private fun loadingShown() = ShadowDialog.getLatestDialog()?.isShowing == true

    /**
     * The sequence ends at the first null. Each pull consumes a started request, so a later call
     * sees only newer requests.
     */
    private fun signInRequests(login: LoginActivity) = generateSequence { shadowOf(login).nextStartedActivityForResult }
        .filter { it.intent.component?.className?.endsWith(".SignInHubActivity") == true }

    /** Google's sign-in screen answers the request [login] made. */
    private fun answer(login: LoginActivity, resultCode: Int, account: GoogleSignInAccount?) {
        val request = signInRequests(login).first()
        account?.let { AppDriver.storeAccount(it) }
        // The account travels under the "googleSignInAccount" extra. With no account, the Intent
        // carries no extra, like a screen that returns nothing.
        val data = Intent().apply { account?.let { putExtra("googleSignInAccount", it) } }
        shadowOf(login).receiveResult(request.intent, resultCode, data)
        AppDriver.idle()
    }

    @Test
    fun offlineLaunchWarnsThenSignInWaitsForNetwork() {
        val cm = AppDriver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null active network info makes the device appear offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        val launch = AppDriver.start(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN))
        val warning = AppDriver.app.getString(R.string.snack_bar_network_error_try_again)
        assertEquals(warning, snackText(launch))
        var login: LoginActivity? = null
        // Polls until the launch screen starts LoginActivity.
        assertTrue("animation ends in sign-in", AppDriver.idleUntil { login = AppDriver.next(launch, LoginActivity::class.java); login != null })
        assertTrue("launch screen closes behind sign-in", launch.isFinishing)
        val signIn = login!!
        AppDriver.tap(signIn.findViewById<View>(R.id.btnGoogle)!!)
        // count() also drains the queue. Zero means the offline tap started no Google request.
        assertEquals("no sign-in offline", 0, signInRequests(signIn).count())
        assertEquals(warning, snackText(signIn))
    }

    @Test
    fun privacyLinkOpensBrowser() {
        val (_, login) = AppDriver.launchToLogin()
        AppDriver.tap(login.findViewById<View>(R.id.tvPrivacyCommit)!!)
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https", intent.data?.scheme)
    }

    @Test
    fun returningAccountSignsInAtOnceAndKeepsItsStoredUser() {
        val users = FirebaseFirestore.getInstance().collection("user")
        // The stored name differs from the account's display name, so the final check shows
        // sign-in keeps the stored user instead of overwriting it.
        users.document("bea@example.com").set(mapOf("name" to "Bea B.", "email" to "bea@example.com"))
        val bea = AppDriver.account("bea@example.com", "Bea")
        // With an account already stored, LoginActivity starts sign-in on its own, without a
        // button tap.
        AppDriver.storeAccount(bea)
        val (_, login) = AppDriver.launchToLogin()
        assertTrue("loading while signing in", loadingShown())
        answer(login, Activity.RESULT_OK, bea)
        var main: MainActivity? = null
        AppDriver.idleUntil { main = AppDriver.next(login, MainActivity::class.java); main != null }
        assertNotNull("home screen opened without a tap", main)
        assertEquals("Bea B.", users.document("bea@example.com").get().result.getString("name"))
        // The record is deleted so later tests see no stored user.
        users.document("bea@example.com").delete()
    }

    @Test
    fun failedSignInLetsTheUserTryAgain() {
        val (_, login) = AppDriver.launchToLogin()
        val google = login.findViewById<View>(R.id.btnGoogle)!!
        AppDriver.tap(google)
        assertTrue(loadingShown())
        answer(login, Activity.RESULT_OK, null) // Google's screen gives back no account
        // After the empty result, the loading dialog is gone and the button is clickable, so the
        // user can try again.
        assertFalse(loadingShown())
        assertTrue(google.isClickable)

        AppDriver.tap(google)
        assertTrue(loadingShown())
        // An account without a Google id token: Firebase Auth refuses the credential.
        val noToken = GoogleSignInAccount.zaa(
            "cal@example.com", null, "cal@example.com", "Cal", "Cal", "", null,
            Long.MAX_VALUE / 1000, "obfuscated-cal", HashSet<Scope>()
        )
        answer(login, Activity.RESULT_OK, noToken)
        // Idling 500 gives the refused Firebase credential time to come back before the started
        // activities are read.
        AppDriver.idle(500)
        // Drains every activity LoginActivity started and checks that none of them is
        // MainActivity.
        val started = generateSequence { shadowOf(login).nextStartedActivity }.map { it.component?.className }
        assertFalse("stays on sign-in", MainActivity::class.java.name in started.toList())
        assertTrue(google.isClickable)
        assertFalse("loading dialog goes", loadingShown())
    }
}
