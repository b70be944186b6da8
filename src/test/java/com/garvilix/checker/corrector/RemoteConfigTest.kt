/*
 * Reads Prefs before idling the main looper to see the state before MyApp's fetch result lands,
 * and sets the three ad configs to non-default values. After idling it expects the Remote Config
 * defaults in Prefs and default-built configs in Constants. Last, it feeds a truncated banner
 * config.
 */
package com.garvilix.checker.corrector

import android.os.Looper
import com.garvilix.checker.corrector.models.BannerAdsConfig
import com.garvilix.checker.corrector.models.InterstitialAdsConfig
import com.garvilix.checker.corrector.models.RewardedAdsConfig
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// MyApp (the manifest's Application) runs RemoteConfigManager.fetchAndSave() at start; its
// completion is posted to the main looper, so the test sees Prefs before and after it lands.
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Test
    fun remoteConfigDefaultsReachPrefsAndAdConfigs() {
        assertEquals("", Prefs.getString(Constants.wordLimitFree))
        assertFalse(Prefs.getBoolean(Constants.isPremiumCountry))
        // With `true` as the fallback, this passes whether the key is absent or stored as true.
        assertTrue(Prefs.getBoolean(Constants.isShowBanner, true))
        // Non-default values here mean that the later equality with default instances proves the
        // fetch replaced them.
        Constants.bannerAdConfig = BannerAdsConfig(aiDetect = false)
        Constants.rewardedAdConfig = RewardedAdsConfig(humanInput = false)
        Constants.interAdConfig = InterstitialAdsConfig(aiGrammar = false)

        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("500", Prefs.getString(Constants.wordLimitFree))
        assertTrue(Prefs.getBoolean(Constants.isPremiumCountry))
        // With `true` as the fallback, passing shows that the key was stored as false.
        assertFalse(Prefs.getBoolean(Constants.openAppAdNew, true))
        assertEquals(BannerAdsConfig(), Constants.bannerAdConfig)
        assertEquals(RewardedAdsConfig(), Constants.rewardedAdConfig)
        assertEquals(InterstitialAdsConfig(), Constants.interAdConfig)

        // A malformed config keeps the one in force.
        Constants.parseBannerAdConfig("{\"aiDetect\": fal")
        assertEquals(BannerAdsConfig(), Constants.bannerAdConfig)
    }
}
