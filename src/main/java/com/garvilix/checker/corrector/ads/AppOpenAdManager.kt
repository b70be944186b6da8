/*
 * Loads a single app open ad, holds it until shown, and offers it back to the app when the process
 * returns to the foreground. Activity lifecycle callbacks keep track of the current activity and
 * start a fetch whenever StartActivity starts. The process lifecycle observer can route a
 * foregrounded app back to StartActivity with an ad in hand. showAdIfAvailable then displays the
 * held ad and clears it. The isFetchingAd, isShowingAd and loadCounter flags, together with shared
 * Constants values, decide whether a fetch or a show may run.
 */
package com.garvilix.checker.corrector.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.garvilix.checker.corrector.MyApp
import com.garvilix.checker.corrector.activities.ProActivity
import com.garvilix.checker.corrector.activities.StartActivity
import com.garvilix.checker.corrector.billing.GoogleBilling.isSubscribedOrPurchasedSaved
import com.garvilix.checker.corrector.interfaces.OnShowAdCompleteListener
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs.getBoolean

/** Loads and shows app open ads. */
class AppOpenAdManager(private val myApplication: MyApp) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Holds the one loaded ad; it is set by a successful load and cleared after a dismiss, a
     * failed show or a failed load.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set on start and resume, and cleared on destroy only if it is the same instance, so the ad
     * is shown over the activity the user currently sees.
     */
    var currentActivity: Activity? = null
    var isFetchingAd = false
    private var isShowingAd = false
    var TAG =""

    var isopenAdShow: Boolean = false
    /**
     * Counts retries for the current fetch cycle; it is reset to 0 before each fresh fetch so that
     * each cycle gets at most one fallback attempt.
     */
    var loadCounter = 0

    /**
     * Lets the host hear about load success, and about the end of an ad cycle through
     * onAdDismissed, which fires on dismiss, on a failed show and on a final load failure.
     */
    interface AdShowedInterface {
        fun onAdDismissed()
        fun adLoaded()
    }

    var adShowedInterface: AdShowedInterface? = null



    init {
        TAG = "AppOpenManager"
        // Registration happens in the constructor, so only activities started after this instance
        // exists are tracked.
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun fetchAd(adUnitId: String) {
        // The flag is raised before the availability check so that a concurrent onActivityStarted
        // does not start a second load; it is lowered on every terminal path.
        isFetchingAd = true
        if (isAdAvailable()) {
            Log.e(TAG, "Ad Already Available")
            isFetchingAd = false
            return
        }
        Log.e(TAG, "Ad Not Available, fetching")

        AppOpenAd.load(myApplication, adUnitId, getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                adShowedInterface?.adLoaded()
                isFetchingAd = false
                Log.e(TAG, "Ad Loaded")
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(TAG, "Ad Loaded Failed $loadAdError")
                // One retry with the fallback unit before giving up
                if (loadCounter==0 && !isSubscribedOrPurchasedSaved) {
                    loadCounter++
                    fetchAd("ca-app-pub-XXXXXXXXXXXXXXXX/YOUR_FALLBACK_APP_OPEN_AD_UNIT_ID")
                }else{
                    adShowedInterface?.onAdDismissed()
                    isFetchingAd = false
                }
                appOpenAd = null
            }

        })
    }

    /** Creates and returns ad request. */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /** Check if ad exists and can be shown. */
    fun isAdAvailable(): Boolean {
        // Only checks that an ad is held; there is no test for how old it is.
        return appOpenAd != null
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d(TAG, "Activity Created")

        // Only the ads SDK's own activity gets system bar padding, so ad content is not drawn
        // under the status or navigation bars.
        if (activity is AdActivity) {
            ViewCompat.setOnApplyWindowInsetsListener(
                activity.findViewById(android.R.id.content)
            ) { v: View, insets: WindowInsetsCompat ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            currentActivity = activity
            Log.d(
                TAG,
                "fetchad0--" + (getBoolean(
                    "open_app_ads",
                    true
                ) && !isFetchingAd && !isSubscribedOrPurchasedSaved && currentActivity is StartActivity)
            )
            // A fetch needs the open_app_ads preference (default true), no load already running,
            // no saved subscription or purchase, and StartActivity in front.
            if (getBoolean("open_app_ads", true) && !isFetchingAd && !isSubscribedOrPurchasedSaved && currentActivity is StartActivity) {
                Log.d(TAG, "fetchad")
                // Resets the retry budget so this cycle can fall back once, even if an earlier
                // cycle used its retry.
                loadCounter = 0
                fetchAd("ca-app-pub-XXXXXXXXXXXXXXXX/YOUR_APP_OPEN_AD_UNIT_ID")
            }
            Log.d(TAG, "onStart")
            Log.d(TAG, "Activity onStart")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        Log.d(TAG, "Activity Resumed")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(TAG, "Activity Stopped")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d(TAG, "Activity Stopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        Log.d(TAG, "Activity Save Instance")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d(TAG, "Activity Destroy")
        // The identity check stops a late destroy of an old activity from clearing a newer one
        // that has already started.
        if (currentActivity === activity) currentActivity = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Log.d(TAG, "App Background")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Log.d("comingfrombgisShowingAd", "--"+isShowingAd)

        // Both this outer check and the inner condition read the isOpenAdBgFlow preference, with a
        // default of true.
        if (getBoolean("isOpenAdBgFlow", true)) {

            Log.d(
                TAG,
                "onAppForegrounded: isOpenAdBgFlow =true  Constants.showBgSplashFlow=" + Constants.showBgSplashFlow + "  !isShowingAd =" + !isShowingAd + " currentActivity=" + currentActivity?.localClassName + " "
            )
            if (isAdAvailable()) {
                // Redirects only when an ad is ready, the user is on an ordinary screen (not
                // StartActivity or ProActivity), no other ad is showing, the user is not
                // subscribed and the background splash flow is enabled.
                if (currentActivity !is StartActivity && currentActivity !is ProActivity && !Constants.anyAdShowing && !isSubscribedOrPurchasedSaved && !isShowingAd && Constants.showBgSplashFlow && getBoolean(
                        "isOpenAdBgFlow",
                        true
                    )
                ) {
                    Log.d(
                        TAG,
                        "onAppForegrounded: isOpenAdBgFlow =true  Constants.showBgSplashFlow=" + Constants.showBgSplashFlow + " !isShowingAd "
                    )
                    val intent = Intent(currentActivity!!, StartActivity::class.java)
                    // The extra lets StartActivity tell a return from the background apart from a
                    // cold launch.
                    intent.putExtra("IsFromSwitchBack", true)
                    ContextCompat.startActivity(currentActivity!!, intent, null)
                }
            } else {
                Log.d(TAG, "No isAdAvailable")
            }
        }
        // A false showBgSplashFlow suppresses the redirect for this one foreground event and is
        // then restored, so the next return from the background can redirect again.
        if (!Constants.showBgSplashFlow)  Constants.showBgSplashFlow = true
        Log.d(TAG, "App Foreground")
    }




    /**
     * Every early return and every ad outcome ends in safeComplete, so the caller's listener is
     * always notified, whether or not an ad appears.
     */
    fun showAdIfAvailable(onShowAdCompleteListener: OnShowAdCompleteListener) {

        if (isShowingAd) {
            Log.e("FirstActivity", "Ad already showing, skipping.")
            safeComplete(onShowAdCompleteListener)
            return
        }

        if (!isAdAvailable() || isSubscribedOrPurchasedSaved) {
            Log.e("FirstActivity", "Ad not available or user subscribed/purchased.")
            safeComplete(onShowAdCompleteListener)
            return
        }

        // Reads the field into a local so that callbacks which null appOpenAd cannot affect the ad
        // being shown.
        val ad = appOpenAd ?: run {
            Log.e("FirstActivity", "AppOpenAd instance is null.")
            safeComplete(onShowAdCompleteListener)
            return
        }

        val activity = currentActivity
        if (activity == null || activity.isFinishing) {
            Log.e("FirstActivity", "Current activity null or finishing.")
            safeComplete(onShowAdCompleteListener)
            return
        }

        Log.d("FirstActivity", "Showing App Open Ad...")

        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d("FirstActivity", "Ad dismissed.")

                appOpenAd = null
                isShowingAd = false
                adShowedInterface?.onAdDismissed()

                // After a dismiss, the next ad is fetched right away when the background flow is
                // enabled, so one is ready for the next foreground event.
                if (getBoolean("isOpenAdBgFlow") && !isSubscribedOrPurchasedSaved) {
                    loadCounter = 0
                    fetchAd("ca-app-pub-XXXXXXXXXXXXXXXX/YOUR_APP_OPEN_AD_UNIT_ID")
                }

                Constants.isOpenAdShown = true

                safeComplete(onShowAdCompleteListener)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e("FirstActivity", "Failed to show ad: ${adError.message}")

                // A failed show does not trigger a new fetch, unlike a dismiss.
                appOpenAd = null
                isShowingAd = false
                adShowedInterface?.onAdDismissed()
                Constants.isOpenAdShown = true

                safeComplete(onShowAdCompleteListener)

            }

            override fun onAdShowedFullScreenContent() {
                Log.d("FirstActivity", "Ad showed fullscreen.")
                isShowingAd = true
                Constants.isOpenAdShown = true
            }
        }

        // Always show the ad from activity context
        try {
            // Set before show() so that a reentrant call to showAdIfAvailable during presentation
            // takes the already-showing path.
            isShowingAd = true
            ad.show(activity)
        } catch (e: Exception) {
            Log.e("FirstActivity", "Error showing ad: ${e.message}")
            // The exception path completes the listener but does not call adShowedInterface.
            appOpenAd = null
            isShowingAd = false
            safeComplete(onShowAdCompleteListener)
        }
    }

    /**
     * Listener exceptions are caught and printed so that a failing caller cannot break the ad
     * callback that invoked it.
     */
    private fun safeComplete(listener: OnShowAdCompleteListener?) {
        try {
            listener?.onShowAdComplete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
