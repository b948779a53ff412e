package com.calrodor.ipush

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.calrodor.ipush.activity.LaunchActivity
import com.calrodor.ipush.activity.LoginActivity
import com.calrodor.ipush.api.BaseUrlChangingInterceptor
import com.calrodor.ipush.stub.VerseServer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Scope
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Plays the host's and the user's part for runs and tests: the clock, the sign-in screen, screenshots. */
object AppDriver {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Lets the main looper run for [millis] of simulated time. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Runs the main looper, letting background threads work, until [done] holds or the time is up. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            idle(20)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun startVerseServer(): VerseServer {
        val server = VerseServer()
        BaseUrlChangingInterceptor.get().setInterceptor("http", "127.0.0.1", server.start())
        return server
    }

    fun seedGeminiKey(key: String) {
        FirebaseFirestore.getInstance().collection("api_key").document("gemini")
            .set(mapOf("debugKey" to key, "prodKey" to key))
    }

    fun account(email: String, name: String): GoogleSignInAccount = GoogleSignInAccount.zaa(
        email, "id-token-$email", email, name, name, "", null, Long.MAX_VALUE / 1000, "obfuscated-$email",
        HashSet<Scope>()
    )

    /** What Google's sign-in screen keeps on a device once an account has signed in. */
    fun storeAccount(account: GoogleSignInAccount?) {
        if (account == null) zbn.zbc(app).zbd() else zbn.zbc(app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account)
    }

    /** Starts [type] with [intent] and shows its window, as the system would. */
    fun <T : Activity> start(type: Class<T>, intent: Intent): T = startControlled(type, intent).get()

    /** Builds the activity that [from] started last, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T? {
        val intent = shadowOf(from).peekNextStartedActivity() ?: return null
        if (intent.component?.className != type.name) return null
        shadowOf(from).nextStartedActivity
        return start(type, intent)
    }

    /** Launcher activity through splash screen and launch animation to the sign-in screen. */
    fun launchToLogin(): Pair<LaunchActivity, LoginActivity> {
        val launch = start(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN))
        var login: LoginActivity? = null
        idleUntil { login = next(launch, LoginActivity::class.java); login != null }
        return launch to checkNotNull(login) { "the launch animation did not open sign-in" }
    }

    /** Taps the Google button and answers the sign-in screen with [account]. */
    fun signIn(login: LoginActivity, account: GoogleSignInAccount) {
        tap(login.findViewById<View>(R.id.btnGoogle)!!)
        val request = generateSequence { shadowOf(login).nextStartedActivityForResult }
            .first { it.intent.component?.className?.endsWith(".SignInHubActivity") == true }
        storeAccount(account)
        shadowOf(login).receiveResult(
            request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account)
        )
        idle()
    }

    fun screenshot(root: View, file: File) {
        file.parentFile?.mkdirs()
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Taps [view] as a user would, slower than NoDoubleClickUtils' one-second window for repeated taps. */
    fun tap(view: View) {
        com.yy.baselibrary.util.NoDoubleClickUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
        view.performClick()
        idle()
    }

    /** Like [start], handing back the controller, so a test can leave the screen and come back to it. */
    fun <T : Activity> startControlled(type: Class<T>, intent: Intent): org.robolectric.android.controller.ActivityController<T> {
        val controller = Robolectric.buildActivity(type, intent).setup()
        // The window manager's part: Robolectric leaves the window marked as not visible to the app.
        val root = controller.get().window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        idle()
        return controller
    }

    /** What the system does once [activity] has finished (back, a close button): pauses, stops and destroys it. */
    fun closeFinished(activity: Activity) {
        check(activity.isFinishing) { "the screen did not finish" }
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnStop(activity)
        instrumentation.callActivityOnDestroy(activity)
        idle()
    }
}
