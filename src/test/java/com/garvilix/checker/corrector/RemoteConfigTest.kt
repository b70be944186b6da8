package com.garvilix.checker.corrector

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.garvilix.checker.corrector.models.BannerAdsConfig
import com.garvilix.checker.corrector.models.RewardedAdsConfig
import com.garvilix.checker.corrector.modules.FirebaseModule
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.RemoteConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The plain Application stands in for MyApp (not buildable yet); the test makes MyApp's set-up calls.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigTest {
    @Test
    fun remoteConfigDefaultsReachPrefsAndAdConfigs() {
        val app = RuntimeEnvironment.getApplication()
        Prefs.init(app)
        FirebaseModule.provideFirebaseApp(app)
        assertEquals("", Prefs.getString(Constants.wordLimitFree))
        assertFalse(Prefs.getBoolean(Constants.isPremiumCountry))
        assertTrue(Prefs.getBoolean(Constants.isShowBanner, true))
        Constants.bannerAdConfig = BannerAdsConfig(aiDetect = false)
        Constants.rewardedAdConfig = RewardedAdsConfig(humanInput = false)

        RemoteConfigManager(FirebaseModule.provideFirebaseRemoteConfig()).fetchAndSave()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("500", Prefs.getString(Constants.wordLimitFree))
        assertTrue(Prefs.getBoolean(Constants.isPremiumCountry))
        assertFalse(Prefs.getBoolean(Constants.openAppAdNew, true))
        assertEquals(BannerAdsConfig(), Constants.bannerAdConfig)
        assertEquals(RewardedAdsConfig(), Constants.rewardedAdConfig)

        // A malformed config keeps the one in force.
        Constants.parseBannerAdConfig("{\"aiDetect\": fal")
        assertEquals(BannerAdsConfig(), Constants.bannerAdConfig)
    }
}
