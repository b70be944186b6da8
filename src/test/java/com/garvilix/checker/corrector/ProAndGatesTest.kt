/*
 * Covers the Pro purchase screen, the gate on a word-relations tool button, and the offer dialog
 * that follows the splash. Until `grantPurchaseForTest` marks a product as bought, every billing
 * flow in these tests is expected to end with USER_CANCELED, reported through GoogleBilling's
 * error observer. After the grant, the subscriber state is expected. `click` advances the looper a
 * second before each tap and idles after it. `started` pops the next started intent, so each
 * assertion sees only what the latest click launched.
 */
package com.garvilix.checker.corrector

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.garvilix.checker.corrector.activities.MainActivity
import com.garvilix.checker.corrector.activities.ProActivity
import com.garvilix.checker.corrector.activities.StartActivity
import com.garvilix.checker.corrector.activities.WordRelActivity
import com.garvilix.checker.corrector.activities.WordRelResultActivity
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.dialogs.OfferDialog
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

// MyApp is the Application (from the manifest): Prefs, billing stand-in, Remote Config defaults.
@RunWith(RobolectricTestRunner::class)
class ProAndGatesTest {
    /**
     * This advances the looper clock by `ms` and runs what falls due. With the default 0 it runs
     * only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Clicks past the app's 1 s double-click guard. */
    private fun click(v: View) { idle(1000); v.performClick(); idle() }

    /**
     * `nextStartedActivity` removes the intent from the shadow's queue, so a second call gives the
     * next one or null.
     */
    private fun started(a: android.app.Activity): Intent? = shadowOf(a).nextStartedActivity

    @Test
    fun proScreenSubscribesOnlyWhenTheTestGrantsThePurchase() {
        val tool = Robolectric.buildActivity(WordRelActivity::class.java).setup().get()
        idle()
        val proBtn = tool.findViewById<View>(R.id.btnGoPro)!!
        // The Pro button is visible at first because nothing has been bought yet.
        assertEquals(View.VISIBLE, proBtn.visibility)
        click(proBtn)
        // ProActivity is built from the exact intent the tool started, extras included.
        val pro = Robolectric.buildActivity(ProActivity::class.java, started(tool)).setup().get()
        var error: Int? = null
        GoogleBilling.setOnErrorObserver(pro) { error = it }
        // 600 ms of looper time lets the prices load. The monthly price text is the price followed
        // by the monthly_ string.
        idle(600)
        assertEquals("$9.99" + pro.getString(R.string.monthly_), pro.findViewById<TextView>(R.id.tvPriceMonthly)!!.text.toString())

        // A plan is chosen first, then the purchase button opens the billing flow for it.
        click(pro.findViewById(R.id.btnMonthlyPlan)!!)
        click(pro.findViewById(R.id.purchaseBtn)!!)
        // The billing flow opened and ended unpaid: the screen stays.
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, error)
        assertFalse(pro.isFinishing)
        assertFalse(GoogleBilling.isSubscribedOrPurchasedSaved)

        // After the grant, the Pro screen is expected to finish and the purchase to be stored. The
        // tool, still open behind it, should hide its Pro button and banner.
        BillingClient.grantPurchaseForTest(RuntimeEnvironment.getApplication(), Constants.monthly_subscription)
        idle()
        assertTrue(pro.isFinishing)
        assertTrue(Prefs.getBoolean(Constants.purchaseKey))
        assertEquals(View.GONE, proBtn.visibility)
        assertEquals(View.GONE, tool.findViewById<View>(R.id.banner)!!.visibility)
    }

    @Test
    fun toolButtonGateAsWritten() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network is given INTERNET capability so that the tool's connectivity check
        // passes.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val tool = Robolectric.buildActivity(WordRelActivity::class.java).setup().get()
        idle()
        // A word is entered so that the synonym button has text to act on.
        tool.findViewById<EditText>(R.id.editText)!!.setText("happy")
        val syn = tool.findViewById<View>(R.id.btnSyn)!!
        var error: Int? = null
        GoogleBilling.setOnErrorObserver(tool) { error = it }

        // First free check in a premium country (Remote Config default) opens the result.
        click(syn)
        // `!!` fails the test if the first tap started nothing.
        assertEquals(WordRelResultActivity::class.java.name, started(tool)!!.component!!.className)
        // Then the ads-or-pro dialog: watching an ad that never fills opens the result.
        click(syn)
        // The second tap starts nothing and shows the ads-or-pro dialog instead.
        assertNull(started(tool))
        assertTrue(tool.adsAndProDialog.isShowing)
        click(tool.adsAndProDialog.findViewById(R.id.watchVideoButton)!!)
        assertEquals(WordRelResultActivity::class.java.name, started(tool)!!.component!!.className)
        // Pro in the dialog starts the yearly billing flow, which ends unpaid.
        click(syn)
        click(tool.adsAndProDialog.findViewById(R.id.get_premium_button)!!)
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, error)
        assertNull(started(tool))
        // From the sixth use: the Pro screen.
        Prefs.putInt(Constants.counter, 6)
        click(syn)
        assertEquals(ProActivity::class.java.name, started(tool)!!.component!!.className)
        // Subscribed: the result.
        BillingClient.grantPurchaseForTest(RuntimeEnvironment.getApplication(), Constants.yearly_subscription)
        idle()
        click(syn)
        assertEquals(WordRelResultActivity::class.java.name, started(tool)!!.component!!.className)
    }

    @Test
    fun offerDialogShowsOnceAfterTheSplash() {
        // Onboarding is marked as shown, so the splash does not route to it.
        Prefs.putBoolean(Constants.isOnBoardingShown, true)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The app-open ad never fills; the splash goes on to the Pro screen for a non-subscriber.
        idle(Constants.defaultTime.toLong())
        val pro = Robolectric.buildActivity(ProActivity::class.java, started(start)).setup().get()
        // Closing the Pro screen with the cross is expected to start MainActivity.
        click(pro.findViewById(R.id.cross)!!)
        val mainIntent = started(pro)!!
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)

        // MainActivity is built from the intent the Pro screen started.
        Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        idle()
        val offer = ShadowDialog.getLatestDialog() as OfferDialog
        assertTrue(offer.isShowing)
        assertEquals("$19.99", offer.findViewById<TextView>(R.id.priceText)!!.text.toString())
        offer.dismissDialog()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // A second MainActivity shows no new dialog: the latest one is still the same instance,
        // which is what "once" means here.
        assertSame(offer, ShadowDialog.getLatestDialog())
    }
}
