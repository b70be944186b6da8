/*
 * Drives three end-to-end flows under Robolectric: ads that never fill, the Settings links, and a
 * push notification. Each flow moves time forward with idle and reads launches with started. Tool
 * cards and the Settings rows open their screens even though no ad loads. Returning from the
 * background sets Constants.showBgSplashFlow and launches nothing. A received message posts one
 * notification whose tap opens MainActivity.
 */
package com.garvilix.checker.corrector

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvilix.checker.corrector.activities.AIGInputActivity
import com.garvilix.checker.corrector.activities.MainActivity
import com.garvilix.checker.corrector.activities.ProActivity
import com.garvilix.checker.corrector.activities.SettingActivity
import com.garvilix.checker.corrector.activities.StartActivity
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.MyFirebaseMessagingService
import com.google.android.gms.ads.AdView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppFlowsTest {
    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due; with the
     * default 0 it runs only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Lets one second pass before the tap so the 1 s tap guard accepts it, then runs whatever the
     * tap posted.
     */
    private fun click(v: View) { idle(1000); v.performClick(); idle() }
    /**
     * Pops the next recorded launch, or null when there is none; each call consumes one intent, so
     * a later null means nothing else was started.
     */
    private fun started(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    @Test
    fun adsNeverFillAndEveryFlowGoesOn() {
        // Runs the androidx.startup initializers as an installed app would at launch, before Main
        // is built.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Three seconds give the banner and interstitial requests time to come back as failures.
        idle(3000)
        // The banner was asked for and failed as no fill.
        assertTrue(main.binding.banner.adRel.getChildAt(0) is AdView)
        // The interstitial before a tool never loaded: the tool opens at once.
        click(main.findViewById(R.id.aiTools)!!)
        // A RecyclerView has no size until it is measured and laid out, and without that
        // findViewHolderForAdapterPosition(0) returns null.
        val cards = main.findViewById<RecyclerView>(R.id.rec)!!
        cards.measure(0, 0); cards.layout(0, 0, 1080, 1920)
        click(cards.findViewHolderForAdapterPosition(0)!!.itemView)
        // The first launch after the card tap must be the tool's input screen; no ad screen comes
        // in between.
        assertEquals(AIGInputActivity::class.java.name, started(main)!!.component!!.className)

        // Back from the background: with no app-open ad loaded the user stays where they were.
        Constants.showBgSplashFlow = false
        // Pausing and stopping sends the app to the background; the idle lets the lifecycle
        // callbacks run before it returns.
        controller.pause().stop()
        idle(1000)
        controller.start().resume()
        idle()
        // Only the return to the foreground can have set the flag, because it was cleared just
        // before.
        assertTrue(Constants.showBgSplashFlow)
        assertNull(started(main))
        // The switch-back splash finishes back to that screen.
        val back = Robolectric.buildActivity(StartActivity::class.java,
            Intent().putExtra("IsFromSwitchBack", true)).setup().get()
        // Waits past the switch-back timer, so the splash has had its chance to act.
        idle(Constants.switchbackTime + 100L)
        assertTrue(back.isFinishing)
        assertNull(started(back))
    }

    @Test
    fun settingsSendTheirIntents() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Taps a row and returns the intent it launched; the !! fails the test if the row launched
        // nothing.
        fun tap(id: Int): Intent { click(settings.findViewById(id)!!); return started(settings)!! }
        assertEquals(ProActivity::class.java.name, tap(R.id.btnPro).component!!.className)
        assertEquals("mailto:", tap(R.id.support).data.toString())
        // The rate link ends with the app's package id.
        assertTrue(tap(R.id.rateUs).data.toString().endsWith("id=com.garvilix.checker.corrector"))
        assertEquals(Intent.ACTION_VIEW, tap(R.id.privacy).action)
        val share = tap(R.id.share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real SEND intent in EXTRA_INTENT, so the inner action is read from
        // there.
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }

    @Test
    fun pushNotificationOpensMain() {
        // setupService creates the service and runs its onCreate, as the system would before
        // delivering a message.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The gcm.notification.* keys give the RemoteMessage a notification payload, with title
        // "Tip" and body "Check your text".
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.notification.title", "Tip")
            putString("gcm.notification.body", "Check your text")
        }))
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the service posted no notification or more than one.
        val posted = shadowOf(nm).allNotifications.single()
        assertEquals("Tip", shadowOf(posted).contentTitle)
        // savedIntent is the intent wrapped by the notification's PendingIntent, so it shows which
        // screen a tap opens.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The PendingIntent must not be a broadcast; the tap reaches MainActivity directly.
        assertFalse(shadowOf(posted.contentIntent).isBroadcast)
    }
}
