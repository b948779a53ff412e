/*
 * Drives the app from launch to sign-in and writes a PNG of each screen and its dialogs into the
 * output folder. If an account is given in the run.account property, it also signs in and captures
 * the home screen. The verse server is started first and stopped at the end. An optional Gemini
 * key is seeded before launch.
 */
package com.calrodor.ipush

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calrodor.ipush.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host, Robolectric, from the launcher activity (README: "Start the app").
 * Not part of the test run: `mvn -B test -Dtest=AppRunner -Drun.account=... -Drun.name=... -Drun.geminiKey=...`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    /**
     * The output folder comes from the run.out property, or else a relative "screenshots" folder
     * under the working directory.
     */
    private val out = File(System.getProperty("run.out") ?: "screenshots")

    @Test
    fun run() {
        val verseServer = AppDriver.startVerseServer()
        System.getProperty("run.geminiKey")?.let { AppDriver.seedGeminiKey(it) }
        // Clearing any stored account makes the launch path end at the sign-in screen.
        AppDriver.storeAccount(null)
        val (launch, login) = AppDriver.launchToLogin()
        shoot(launch, "1-launch")
        shoot(login, "2-sign-in")
        val email = System.getProperty("run.account")
        if (email != null) {
            AppDriver.signIn(login, AppDriver.account(email, System.getProperty("run.name") ?: email))
            var main: MainActivity? = null
            // Polls until sign-in has started MainActivity. If it never does, main stays null and
            // no home screenshot is taken.
            AppDriver.idleUntil { main = AppDriver.next(login, MainActivity::class.java); main != null }
            main?.let {
                // The condition is never true, so this idles until its 5_000 limit and gives the
                // home screen time to load before the shot.
                AppDriver.idleUntil(5_000) { false }
                shoot(it, "3-home")
            }
        }
        verseServer.stop()
        println("screenshots in ${out.absolutePath}")
    }

    /** The activity's window, then each dialog window on top of it. */
    private fun shoot(activity: Activity, name: String) {
        // The window is written as "<name>.png". Each DialogFragment that has a created dialog
        // follows in fragment-manager order, numbered from 1, e.g. "2-sign-in-dialog1.png".
        AppDriver.screenshot(activity.window.decorView, File(out, "$name.png"))
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog }
            ?.forEachIndexed { i, dialog: Dialog ->
                AppDriver.screenshot(dialog.window!!.decorView, File(out, "$name-dialog${i + 1}.png"))
            }
    }
}
