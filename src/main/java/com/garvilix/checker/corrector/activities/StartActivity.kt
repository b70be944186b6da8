/*
 * Acts as the launch screen: after a delay it asks the app-open ad manager to show an ad and then
 * moves on. If the IsFromSwitchBack extra is true, it waits switchbackTime, shows the ad and
 * finishes, which uncovers the screen underneath. Otherwise it waits defaultTime, shows the ad,
 * and nextActivity chooses onboarding, main or Pro from the onboarding flag and the saved purchase
 * state. Both delayed starts go through one main-thread handler, which is cleared in onDestroy.
 * The global isFromSplash flag is set before any delay begins.
 */
package com.garvilix.checker.corrector.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.garvilix.checker.corrector.MyApp
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.ActivityStartBinding
import com.garvilix.checker.corrector.interfaces.OnShowAdCompleteListener
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(BaseActivity::class)
class StartActivity : Hilt_StartActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStartBinding.inflate(layoutInflater)
    }

    // Holds the delayed start, so leaving this screen before it runs can cancel it.
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The delay is read once, before anything is posted, so later changes to
        // Constants.defaultTime do not affect this launch.
        val time = Constants.defaultTime
        Constants.isFromSplash = true

        with(this@StartActivity) {

            // Read with a default of false, so a launch without the extra takes the normal route.
            if (intent.getBooleanExtra("IsFromSwitchBack", false)) {

                Log.e("AppOpenManager", "IsFromSwitchBack true")
                // switchbackTime is in milliseconds and is converted to Long, as postDelayed
                // requires.
                handler.postDelayed({
                    MyApp.appOpenManager.showAdIfAvailable(object : OnShowAdCompleteListener {
                        override fun onShowAdComplete() {
                            finishActivity()
                        }
                    })
                }, Constants.switchbackTime.toLong())

            } else {
                Log.d("AppOpenManager", "IsFromSwitchBack false  time = $time")
                handler.postDelayed({

                    // When the manager is null, routing goes ahead without trying to show an ad.
                    if (MyApp.appOpenManager != null) {
                        Log.d("AppOpenManager", "appOpenManager != null")

                        MyApp.appOpenManager.showAdIfAvailable(object : OnShowAdCompleteListener {
                            override fun onShowAdComplete() {
                                Log.d("AppOpenManager", "showAdIfAvailable ")

                                nextActivity()
                            }
                        })
                    } else {
                        Log.d("AppOpenManager", "no Ad Available ")

                        nextActivity()
                    }
                }, time.toLong())
            }
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback, so a start still waiting does not fire
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    internal fun finishActivity() {
        // Uses a new handler rather than the field, so the cleanup in onDestroy does not cancel
        // this 100 ms deferred finish.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            finish()
        }, 100)
    }

    internal fun nextActivity() {

        var intent: Intent
        val isSwitchBackfrommain = this.intent.getBooleanExtra("IsFromSwitchBack", false)
        Log.d("AppOpenManager","is Subcribe: ${GoogleBilling.isSubscribedOrPurchasedSaved()}")

        // If onboarding has not been shown, the user goes to OnboardingActivity whatever the
        // purchase state.
        if (Prefs.getBoolean("isOnBoardingShown")
        ) {
            Log.d("AppOpenManager","is Subcribe under: ${GoogleBilling.isSubscribedOrPurchasedSaved()}")

            if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                Log.d("AppOpenManager","is Subcribe or under: ${GoogleBilling.isSubscribedOrPurchasedSaved()}")

                intent = Intent(
                    this@StartActivity,
                    MainActivity::class.java
                )
            } else {
                // This flag is set only on the route that sends a non-subscriber to ProActivity
                // after onboarding.
                Constants.isOpenMain = true
                intent =
                    Intent(this@StartActivity, ProActivity::class.java)

            }

        }  else {
            intent = Intent(this@StartActivity, OnboardingActivity::class.java)
        }

        // Coming back from the background only shows the ad, then returns to the previous screen
        if (isSwitchBackfrommain) {
            // The intent built above is not used on this route.
            finish()
        } else {
            // The activity finishes right after starting the next screen, so Back does not return
            // to this launch screen.
            startActivity(intent)
            finish()
        }
    }
}
