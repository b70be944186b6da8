/*
 * Hilt module that exposes a FirebaseApp and the Remote Config instance as singletons. The Remote
 * Config provider does not take the FirebaseApp as a dependency, so injecting it alone does not
 * run provideFirebaseApp. Its defaults come from the remote_config_defaults XML resource.
 */
package com.garvilix.checker.corrector.modules

import android.content.Context
import com.garvilix.checker.corrector.R
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FirebaseModule {
    @Provides
    @Singleton
    fun provideFirebaseApp(@ApplicationContext context: Context): FirebaseApp = FirebaseApp.initializeApp(context)

    /** Remote Config of the default app (MyApp initialises it first), with the app's defaults. */
    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(R.xml.remote_config_defaults) }
}
