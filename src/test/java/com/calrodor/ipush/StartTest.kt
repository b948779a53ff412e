/*
 * Launches the app signed out, signs in through the login screen, and checks that the home screen
 * opens and that the name is written to the user document in Firestore. A verse server runs for
 * each test instance and is stopped after each test, and the stored account is cleared before each
 * test.
 */
package com.calrodor.ipush

import com.calrodor.ipush.activity.MainActivity
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val verseServer = AppDriver.startVerseServer()

    @Before
    fun clean() {
        AppDriver.storeAccount(null)
    }

    @After
    fun stop() {
        verseServer.stop()
    }

    @Test
    fun launcherThroughSignInToHome() {
        val (_, login) = AppDriver.launchToLogin()
        AppDriver.signIn(login, AppDriver.account("ann@example.com", "Ann"))
        var main: MainActivity? = null
        // The lambda keeps each result of next and ends the wait at the first non-null one; the
        // assertion below then fails if the wait timed out.
        AppDriver.idleUntil { main = AppDriver.next(login, MainActivity::class.java); main != null }
        assertNotNull("home screen opened", main)
        val user = FirebaseFirestore.getInstance().collection("user").document("ann@example.com").get().result
        assertEquals("Ann", user.getString("name"))
    }
}
