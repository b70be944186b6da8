/*
 * Copies Firebase Remote Config values into Prefs and passes the ad config strings to the
 * Constants parsers. fetchAndSave starts a fetch-and-activate that saves on success, and it also
 * registers a real-time update listener that saves again on each update.
 */
package com.garvilix.checker.corrector.utils

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import jakarta.inject.Inject
import jakarta.inject.Singleton

@Singleton
class RemoteConfigManager @Inject constructor(
    private val rc: FirebaseRemoteConfig
) {
    /**
     * Each call registers one more update listener alongside any already added, so repeated calls
     * run saveToPrefs several times per update.
     */
    fun fetchAndSave() {
        rc.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) saveToPrefs()
        }
        rc.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) = saveToPrefs()
            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
    }

    /**
     * The four limit and version keys are stored as raw strings, ad configs are parsed only when
     * their string is non-empty, and every key in Constants.allBooleanKeys is copied as a boolean
     * under the same name.
     */
    private fun saveToPrefs() {
        // String configs
        Prefs.putString("word_limit_free", rc.getString("word_limit_free"))
        Prefs.putString("word_limit_paid", rc.getString("word_limit_paid"))
        Prefs.putString("freeCheckAvailable", rc.getString("freeCheckAvailable"))
        Prefs.putString("force_update_version", rc.getString("force_update_version"))

        // Ads config parsing
        rc.getString("andRewardConfig").takeIf { it.isNotEmpty() }?.let { 
            Constants.parseRewardedAdConfig(it) 
        }
        
        rc.getString("andInterConfig").takeIf { it.isNotEmpty() }?.let { 
            Constants.parseInterstitialAdConfig(it) 
        }
        
        rc.getString("andBannerConfig").takeIf { it.isNotEmpty() }?.let { 
            Constants.parseBannerAdConfig(it) 
        }

        // Boolean feature flags - dynamically loop through Constants list
        Constants.allBooleanKeys.forEach { key ->
            Prefs.putBoolean(key, rc.getBoolean(key))
        }
        
    }
}
