package com.garvilix.checker.corrector

import android.app.Application
import com.garvilix.checker.corrector.ads.AppOpenAdManager
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.RemoteConfigManager
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The Application: opens Prefs, Firebase and billing before any screen (and before Hilt injects),
 * starts the app-open ads and mirrors Remote Config into Prefs.
 */
@HiltAndroidApp(Application::class)
class MyApp : Hilt_MyApp() {

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    override fun onCreate() {
        // Prefs, Firebase and billing are set up before super.onCreate, so code that Hilt builds
        // during injection can already use them.
        Prefs.init(this)
        FirebaseApp.initializeApp(this)
        GoogleBilling.init(this)
        super.onCreate()
        appOpenManager = AppOpenAdManager(this)
        // remoteConfigManager can only be read after super.onCreate, which is where Hilt injects
        // it.
        remoteConfigManager.fetchAndSave()
    }

    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var appOpenManager: AppOpenAdManager
    }
}
