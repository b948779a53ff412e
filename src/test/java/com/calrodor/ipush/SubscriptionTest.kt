/*
 * Covers the monthly subscription page and how it changes the home screen, with PlayStoreConsole
 * supplying one priced subscription and, in some tests, an owned purchase. The subscribed state is
 * read from the is_subscribe preference: the page sets it when it finds the purchase and clears it
 * when none is owned. Before each test the BillingClientHelper singleton is reset through
 * reflection, and after each test the account is signed out.
 */
package com.calrodor.ipush

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.edit
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.PlayStoreConsole
import com.calrodor.ipush.Util.BillingClientHelper
import com.calrodor.ipush.activity.MainActivity
import com.calrodor.ipush.activity.SettingProcessActivity
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val product = "lovepush_monthly_150" // BillingClientHelper.SUBSCRIPTION_ID

    @Before
    fun store() {
        PlayStoreConsole.clear()
        // The helper keeps its client and listener for the process: start each test without one.
        BillingClientHelper::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // The price is given as display text and as micros, at one million micros per unit. The
        // page formats it as "USD 150 / month", and the tests wait for that text to know the
        // product has loaded.
        PlayStoreConsole.putSubscription(product, "$150.00", 150_000_000, "USD", "offer-token")
    }

    @After
    fun signOut() {
        AppDriver.storeAccount(null)
    }

    private fun tap(on: Activity, id: Int) = AppDriver.tap(on.findViewById<View>(id)!!)

    private fun text(on: Activity, id: Int) = on.findViewById<TextView>(id)!!.text.toString()

    private fun openSubscription() = AppDriver.start(
        SettingProcessActivity::class.java,
        SettingProcessActivity.newIntent(AppDriver.app, SettingProcessActivity.PageType.SUBSCRIPTION)
    )

    @Test
    fun subscribeFromSettingsThenHomeDropsTheAdCard() {
        val verseServer = AppDriver.startVerseServer()
        AppDriver.storeAccount(AppDriver.account("sub@example.com", "Sue"))
        val main = AppDriver.start(MainActivity::class.java, Intent())
        val pager = main.findViewById<ViewPager2>(R.id.view_pager2)!!
        // The condition never holds, so this idles for the full 1500 ms before the card count is
        // read.
        AppDriver.idleUntil(1500) { false } // the home screen's own purchase check
        // A non-subscriber sees four cards; after subscribing, the count must drop to three.
        assertEquals(4, pager.adapter!!.itemCount)
        tap(main, R.id.setting_image_button)
        val page = checkNotNull(AppDriver.next(main, SettingProcessActivity::class.java))
        // At this tap no purchase exists yet, so the user stays unsubscribed, as the second test
        // shows. The wait is for the price the page loads.
        tap(page, R.id.ripple_anim_layout)
        assertTrue(AppDriver.idleUntil { text(page, R.id.price_text_view) == "USD 150 / month" })

        PlayStoreConsole.addPurchase(product) // the user pays on the store's sheet
        // This second tap finds the purchase added above, which turns on is_subscribe and switches
        // the label to subscribed.
        tap(page, R.id.ripple_anim_layout)
        assertTrue(AppDriver.idleUntil { SharedPreferenceUtils.getBoolean("is_subscribe") })
        assertEquals(page.getString(R.string.text_subscribed), text(page, R.id.subscribe_text_view))

        page.finish() // back to the home screen
        // Resuming the home screen by hand lets it check again. The pager then goes from 4 cards
        // to 3.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main)
        assertTrue(AppDriver.idleUntil { pager.adapter!!.itemCount == 3 })
        verseServer.stop()
    }

    @Test
    fun withoutPurchaseTheCancelledFlowKeepsTheUnlockLabel() {
        // This flag is stale: opening the page with no owned purchase must reset it to false.
        SharedPreferenceUtils.sharedPreferences.edit { putBoolean("is_subscribe", true) }
        val page = openSubscription()
        assertTrue(AppDriver.idleUntil { text(page, R.id.price_text_view) == "USD 150 / month" })
        val unlock = page.getString(R.string.text_subscribe_to_unlock_all_features)
        assertEquals(unlock, text(page, R.id.subscribe_text_view))
        assertFalse(SharedPreferenceUtils.getBoolean("is_subscribe"))

        tap(page, R.id.ripple_anim_layout)
        // Idles the full 1500 ms, so a late purchase callback would have landed before the label
        // and flag are checked again.
        AppDriver.idleUntil(1500) { false }
        assertEquals(unlock, text(page, R.id.subscribe_text_view))
        assertFalse(SharedPreferenceUtils.getBoolean("is_subscribe"))

        tap(page, R.id.close_image_button)
        assertTrue(page.isFinishing)
    }

    @Test
    fun anOwnedSubscriptionShowsTheSubscribedLabel() {
        // The purchase is owned before the page opens, so the page's own query must set the flag
        // with no tap.
        PlayStoreConsole.addPurchase(product)
        val page = openSubscription()
        assertTrue(AppDriver.idleUntil { SharedPreferenceUtils.getBoolean("is_subscribe") })
        assertEquals(page.getString(R.string.text_subscribed), text(page, R.id.subscribe_text_view))
    }
}
