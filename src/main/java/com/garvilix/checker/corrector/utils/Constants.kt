/*
 * Holds app-wide settings state in one object: preference and config key names, subscription
 * identifiers, and mutable runtime flags and timings. It also holds three ad-config objects that
 * start as default instances and are replaced by parsing JSON strings. All the state is global and
 * mutable with no locking, so any caller can read or overwrite it.
 */
package com.garvilix.checker.corrector.utils

import com.google.gson.Gson
import com.garvilix.checker.corrector.models.BannerAdsConfig
import com.garvilix.checker.corrector.models.InterstitialAdsConfig
import com.garvilix.checker.corrector.models.RewardedAdsConfig

object Constants {

    /**
     * These constants are key names used for lookups, not the settings' values.
     */
    const val wordLimitFree = "word_limit_free"
    const val showOnboardingScreen = "show_onBoardingScreen"
    const val wordLimitPaid = "word_limit_paid"
    const val freeCheckOn = "freeCheckOn"
    const val forceUpdateSoft = "force_update_soft"
    const val forceUpdateVersion = "force_update_version"
    const val proScreenPresentEnabled = "proScreenPresentEnabled"
    const val updateDialogEnabled = "update_dialog_enabled"
    const val freeCheckAvailable = "freeCheckAvailable"
    const val isPremiumCountry = "premium_countries"
    const val isRate = "isRate"
    const val isAdsON = "control_ads"
    const val isCrossBanner = "isCrossBanner"
    const val isOpenAdBgFlow = "isOpenAdBgFlow"
    const val isOnBoardingShown = "isOnBoardingShown"

    const val isShowProWeek = "isShowProWeek"
    const val isShowOfferDialog = "isShowOfferDialog"

    const val continueFreePlan = "continueFreePlan"
    const val continueButton = "continueButton"

    const val isShowRewardedAd = "rewarded_ads"
    const val isShowInterAd = "interstitial_ads"
    const val isShowBanner = "banner_ads"
    const val isShowOpenAd = "open_app_ads"
    const val openAppAdNew = "open_app_ad_new"
    const val language = "language"
    const val languageName = "languageName"
    const val purchaseKey = "purchaseKey"
    const val showWordsOnProScreen = "showWordsOnProScreen"
    const val isShowContinueText = "isShowContinueText"


    /**
     * Subscription identifiers, which are gathered again in subscriptionsKeyArray.
     */
    const val monthly_subscription = "monthly_sub"
    const val weekly_subscription = "weekly_sub"
    const val yearly_subscription = "yearly_sub_no_trial"
    const val three_month_offer = "3month_no_trial"
    const val toShowPerWeekPrice = "toShowPerWeekPrice"

    const val showAds = "showAds"
    const val counter = "counter"

    /**
     * Runtime flags shared across the app, which start false and are written by other code.
     */
    var isOpenAdShown = false
    var isOpenMain = false
    var rewardItemEarn = false
    var anyAdShowing = false

    var isFromSplash = false
    var showBgSplashFlow = true
    var purchasedTime = 500
    /**
     * Computed once when Constants is first initialized, giving 4000 if the stored
     * isOnBoardingShown flag reads false and 2500 otherwise. Later changes to that flag don't
     * update this value unless it is reassigned.
     */
    var defaultTime = if (!Prefs.getBoolean(isOnBoardingShown)) 4000 else 2500
    var switchbackTime = 500

    /**
     * These hold default-constructed configs until the matching parse method succeeds.
     */
    @JvmStatic
    var bannerAdConfig: BannerAdsConfig = BannerAdsConfig()
    @JvmStatic
    var rewardedAdConfig: RewardedAdsConfig = RewardedAdsConfig()
    @JvmStatic
    var interAdConfig: InterstitialAdsConfig = InterstitialAdsConfig()

    /**
     * Key names under which the ad-config JSON strings are looked up.
     */
    const val allBannerAds = "andBannerConfig"
    const val allRewardedAds = "andRewardConfig"
    const val allInterAds = "andInterConfig"

    /**
     * The order is monthly, yearly, three-month, then weekly, which differs from the order the
     * constants are declared in.
     */
    @JvmStatic
    val subscriptionsKeyArray = arrayListOf(
        monthly_subscription,
        yearly_subscription,
        three_month_offer,
        weekly_subscription
    )

    /**
     * Lists 20 of the keys, the ones read as booleans. Keys such as wordLimitFree,
     * forceUpdateVersion, language and counter are left out.
     */
    val allBooleanKeys = listOf(
        updateDialogEnabled,
        proScreenPresentEnabled,
        isPremiumCountry,
        freeCheckOn,
        forceUpdateSoft,
        continueFreePlan,
        continueButton,
        isOpenAdBgFlow,
        isCrossBanner,
        isShowProWeek,
        isShowOfferDialog,
        isShowContinueText,
        showOnboardingScreen,
        showAds,
        isShowRewardedAd,
        isShowOpenAd,
        openAppAdNew,
        isShowInterAd,
        isShowBanner,
        isAdsON
    )

    /**
     * If the JSON is malformed, the exception is caught and logged, and bannerAdConfig keeps its
     * previous value.
     */
    @JvmStatic
    fun parseBannerAdConfig(jsonString: String) {
        try {
            val gson = Gson()
            bannerAdConfig = gson.fromJson(jsonString, BannerAdsConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On a parse failure, rewardedAdConfig keeps its previous value.
     */
    @JvmStatic
    fun parseRewardedAdConfig(jsonString: String) {
        try {
            val gson = Gson()
            rewardedAdConfig = gson.fromJson(jsonString, RewardedAdsConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On a parse failure, interAdConfig keeps its previous value.
     */
    @JvmStatic
    fun parseInterstitialAdConfig(jsonString: String) {
        try {
            val gson = Gson()
            interAdConfig = gson.fromJson(jsonString, InterstitialAdsConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
