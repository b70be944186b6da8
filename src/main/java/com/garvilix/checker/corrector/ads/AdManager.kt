/*
 * Wraps the Google Mobile Ads SDK so that screens can show anchored adaptive banners, collapsible
 * banners, interstitials and rewarded ads. On construction, the SDK is initialised on a pooled
 * thread. When that finishes, one interstitial and one rewarded ad are preloaded on the main
 * thread. Each loaded full-screen ad is cached in a nullable field. A show call clears that field
 * and starts the next load, so a null field means a load is due. Failed loads retry with a short
 * delay, alternating ad units, and share one retry counter. Showing state is published through
 * Constants.anyAdShowing.
 */
package com.garvilix.checker.corrector.ads

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs

import dagger.hilt.android.qualifiers.ApplicationContext

import jakarta.inject.Inject

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Singleton

/**
 * Scoped as a singleton, so the cached ads, the retry counter and the rewarded callback are shared
 * by every caller that injects this class.
 */
@Singleton
class AdManager @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * The ready interstitial. While it is non-null, loadInterstitial sends no new request.
     */
    var mInterstitial: InterstitialAd? = null
    /**
     * The ready rewarded ad. While it is non-null, loadRewardAds sends no new request.
     */
    var mRewardedAd: RewardedAd? = null
    internal val TAG: String = "AdManager"
    var adView: AdView? = null
    var progress: ProgressDialog? = null
    var adLayout: RelativeLayout? = null
    var rewardItemEarn = false
    /**
     * Reset to false before each rewarded show and set to true when the reward callback fires, so
     * it tells whether the last shown rewarded ad granted its reward.
     */
    var mRewardItem = false
    /**
     * Set by showRewardedVideo only when an ad is about to be shown. The reward and dismissal
     * handlers read this field rather than their own argument.
     */
    var adCallBackRewardedAd: CallBackRewardedAd? = null
    /**
     * One failure count for both interstitial and rewarded loads, reset to 0 by either success, so
     * failures in one path use up the other's retries.
     */
    private var retryAttempt = 0.0

    /**
     * Used only by init to run MobileAds.initialize off the main thread.
     */
    var workerThread: ExecutorService? = Executors.newCachedThreadPool()
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    val workerHandler: Handler = Handler(Looper.getMainLooper())

    init {
        // Initialize the ads SDK off the main thread, then preload ads on the main thread
        workerThread?.execute {
            // The completion listener posts both preloads to the main thread instead of starting
            // them from the initialisation callback.
            MobileAds.initialize(context) {
                workerHandler.post {
                    loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")
                    loadRewardAds("YOUR_REWARDED_AD_UNIT_ID")
                }
            }
        }
    }

    fun loadBannerAds(layout: RelativeLayout, activity: Activity) {
        // The "banner_ads" preference, defaulting to true, gates banners. When it is false,
        // nothing is added and adLayout keeps any earlier layout.
        if (Prefs.getBoolean("banner_ads", true)) {
            adLayout = layout
            bannerAd(activity)
        }
    }

    private fun bannerAd(act: Activity) {
        setUpAds(act)
    }

    /**
     * Each call builds a fresh AdView and replaces everything in adLayout with it. Any exception
     * is only printed, leaving whatever views were already added.
     */
    private fun setUpAds(act: Activity) {
        try {
            adView = AdView(act)
            adView!!.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
            // Computed after adLayout is assigned, so the container's measured width can be used.
            val adSize: AdSize = adSize(act)
            adView!!.adSize = adSize
            if (adLayout != null) {
                adLayout!!.removeAllViews()
            }
            if (adLayout != null) {
                adLayout!!.addView(adView)
            }
            val adRequest = AdRequest.Builder().build()
            if (adView != null) {
                adView!!.loadAd(adRequest)
            }
        }catch (e:Exception)
        {
            e.printStackTrace()
        }

    }

    fun collapsibleBannerAd(
            layout: FrameLayout, activity: Activity, collapse: String = "bottom", listener: BannerAdLoadListener? = null
    ) {
        val extras = Bundle()
        // The "collapsible" extra carries the position, "bottom" by default, to the AdMob adapter.
        extras.putString("collapsible", collapse)
        // Clears the container first, so repeated calls keep only the newest banner.
        layout.removeAllViews()
        val adView = AdView(activity)
        layout.addView(adView)
        adView.adUnitId = "YOUR_COLLAPSIBLE_BANNER_AD_UNIT_ID"
        val adSize = getAdSize(activity, layout)
        adView.adSize = adSize
        val adRequest =
            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        adView.loadAd(adRequest)
        // Forwards load success and failure to the optional listener.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                if (listener != null) listener.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                listener?.onAdFailedToLoad(error)
            }
        }
    }

    interface BannerAdLoadListener {
        fun onAdLoaded()
        fun onAdFailedToLoad(error: LoadAdError)
    }

    private fun adSize(act: Activity): AdSize {
        return try {
            val display = act.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // Falls back to the screen width when the layout is missing or not yet measured. For
            // example, 1080 px at density 2.75 gives 392 dp.
            var adWidthPixels = adLayout?.width?.toFloat() ?: 0F
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }catch (e:Exception)
        {
            e.printStackTrace()
            // Any failure while measuring yields a fixed LARGE_BANNER size instead of an adaptive
            // one.
            AdSize.LARGE_BANNER
        }
    }

    private fun getAdSize(activity: Activity, adContainer: FrameLayout): AdSize {
        // Get the ad size with screen width.
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // A container that has not been laid out reports 0, which triggers the screen-width
        // fallback below.
        var adWidthPixels = adContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    interface CallBackInterstitial {
        fun onAdFailedToShow(error: AdError)
        fun onAdDismissedFullScreenContent()
    }

    interface CallBackRewardedAd {
        fun onRewardedAdClosed()
        fun onUserEarnedReward(rewardItem: RewardItem)
        fun onRewardedAdFailedToShow(error: AdError)
    }

    fun isInterstitialLoaded(): Boolean {
        return mInterstitial != null
    }

    /**
     * Starts a request only when no interstitial is cached and the "interstitial_ads" preference,
     * defaulting to true, allows it.
     */
    fun loadInterstitial(interstitialAdId: String) {
        if (mInterstitial == null) {
            if (Prefs.getBoolean("interstitial_ads", true)) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    context,
                    interstitialAdId,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            // Starting from 0, the first failure makes 1 and retries the other
                            // unit after 1 s. The second makes 2 and retries the first unit. The
                            // third makes 3, which stops the retries.
                            retryAttempt++
                            if (retryAttempt < 3) {
                                // Alternate between the primary and fallback ad unit on each retry
                                val adId =
                                    if (interstitialAdId == "YOUR_INTERSTITIAL_AD_UNIT_ID") {
                                        "YOUR_INTERSTITIAL_FALLBACK_AD_UNIT_ID"
                                    } else {
                                        "YOUR_INTERSTITIAL_AD_UNIT_ID"
                                    }
                                // The retry re-enters loadInterstitial, so it is skipped if an ad
                                // was cached in the meantime.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    { loadInterstitial(adId) }, 1000
                                )
                            }
                            mInterstitial = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            super.onAdLoaded(interstitialAd)
                            mInterstitial = interstitialAd
                            // A success resets the shared counter, so later failures get a full
                            // set of retries again.
                            retryAttempt = 0.0
                        }
                    })
            }
        }
    }

    /**
     * Without a cached ad, this only starts a load, and adCallBack is never called.
     */
    fun showInterstitial(activity: Activity, adCallBack: CallBackInterstitial) {
        if (mInterstitial != null) {
            mInterstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    adCallBack.onAdDismissedFullScreenContent()
                    // Cleared after notifying the caller, so the following load passes the null
                    // check.
                    mInterstitial = null
                    // Lowered on dismissal. Neither rewarded path lowers it on a failure to show.
                    Constants.anyAdShowing = false
                    loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    adCallBack.onAdFailedToShow(adError)
                    // The failed ad is cleared so the reload can run, as on dismissal.
                    mInterstitial = null
                    loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    Constants.anyAdShowing = true
                }
            }
            mInterstitial?.show(activity)
        } else {
            loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID")
        }
    }

    fun isRewardLoaded(): Boolean {
        return mRewardedAd != null
    }

    /**
     * Unlike interstitials, rewarded loads are not gated by a preference.
     */
    fun loadRewardAds(rewardedAdId: String) {
        if (mRewardedAd == null) {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(context, rewardedAdId, adRequest,
                    object : RewardedAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            mRewardedAd = null
                            // Retries continue while the counter stays below 4: failures making 1,
                            // 2 and 3 retry after 2 s, and the failure making 4 stops.
                            retryAttempt++
                            if (retryAttempt < 4) {
                                // Alternate between the primary and fallback ad unit on each retry
                                val adId =
                                    if (rewardedAdId == "YOUR_REWARDED_AD_UNIT_ID") {
                                        "YOUR_REWARDED_FALLBACK_AD_UNIT_ID"
                                    } else {
                                        "YOUR_REWARDED_AD_UNIT_ID"
                                    }
                                Handler(Looper.getMainLooper()).postDelayed(
                                        { loadRewardAds(adId) }, 2000
                                )
                            }
                        }

                        override fun onAdLoaded(rewardedAd: RewardedAd) {
                            mRewardedAd = rewardedAd
                            retryAttempt = 0.0
                        }
                    })
        }
    }

    fun showRewardedVideo(activity: Activity, adCallBack: CallBackRewardedAd) {
        // When no rewarded ad is ready, this only starts a load and returns. The callback is not
        // stored on this path, so an ad on screen keeps its own caller's.
        if (mRewardedAd == null) {
            loadRewardAds("YOUR_REWARDED_AD_UNIT_ID")
            return
        }
        // Stored only on this path, so it replaces the callback of any earlier rewarded show.
        adCallBackRewardedAd = adCallBack
        mRewardItem = false
        if (mRewardedAd != null) {
            mRewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    Constants.anyAdShowing = true
                    // Cleared as soon as the ad appears, so the reload on dismissal can request a
                    // new ad.
                    mRewardedAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    adCallBack.onRewardedAdFailedToShow(adError)
                    mRewardedAd = null
                    loadRewardAds("YOUR_REWARDED_AD_UNIT_ID")
                }

                override fun onAdDismissedFullScreenContent() {
                    // The reload starts before the caller is told the ad closed.
                    loadRewardAds("YOUR_REWARDED_AD_UNIT_ID")
                    Constants.anyAdShowing = false
                    // Calls the stored field, which holds the callback from the most recent
                    // showRewardedVideo that reached this point.
                    if (adCallBackRewardedAd != null) adCallBackRewardedAd!!.onRewardedAdClosed()
                }
            }
        }
        mRewardedAd?.show(
            activity
        ) { rewardItem ->
            if (adCallBackRewardedAd != null) {
                // The reward is reported to the caller before mRewardItem is set to true.
                adCallBackRewardedAd!!.onUserEarnedReward(rewardItem)
            }
            mRewardItem = true
        }
    }
}
