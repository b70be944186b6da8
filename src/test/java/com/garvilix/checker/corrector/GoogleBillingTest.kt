/*
 * Follows GoogleBilling through a purchase on a bare ComponentActivity. The purchased and error
 * observers are registered first, then subscription is queried, a purchase flow is started, and a
 * purchase is granted. Before the grant, the query reports false and the flow ends as
 * USER_CANCELED. After it, the purchase arrives acknowledged and the saved and queried states are
 * true.
 */
package com.garvilix.checker.corrector

import android.os.Looper
import androidx.activity.ComponentActivity
import org.robolectric.RuntimeEnvironment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleBillingTest {
    /**
     * Runs every task pending on the main looper, where the callbacks below are expected to land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun notSubscribedUntilAPurchaseIsGranted() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each result stays null until its callback fires, so assertEquals(false, subscribed) also
        // proves the callback ran.
        var subscribed: Boolean? = null
        var purchased: Purchase? = null
        var error: Int? = null
        GoogleBilling.setOnPurchasedObserver(activity) { purchased = it }
        GoogleBilling.setOnErrorObserver(activity) { error = it }

        // Asks about all keys in Constants.subscriptionsKeyArray, passing null as the second
        // argument, and reports through the lambda.
        GoogleBilling.isSubscribedOrPurchased(Constants.subscriptionsKeyArray, null, activity) { subscribed = it }
        idle()
        assertEquals(false, subscribed)
        assertFalse(GoogleBilling.isSubscribedOrPurchasedSaved())

        // The purchase flow opens; no payment can be made, so it ends cancelled and unpaid.
        GoogleBilling.subscribe(activity, Constants.yearly_subscription)
        idle()
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, error)
        assertFalse(GoogleBilling.isSubscribedOrPurchasedSaved)

        // Granting the yearly subscription triggers the purchased observer, which must hold an
        // acknowledged Purchase.
        BillingClient.grantPurchaseForTest(app, Constants.yearly_subscription)
        idle()
        assertTrue(purchased!!.isAcknowledged)
        assertTrue(GoogleBilling.isSubscribedOrPurchasedSaved)
        // The same query as before now reports true.
        GoogleBilling.isSubscribedOrPurchased(Constants.subscriptionsKeyArray, null, activity) { subscribed = it }
        idle()
        assertEquals(true, subscribed)
    }
}
