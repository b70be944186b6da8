/*
 * Hilt module that provides one AdManager for the whole app. It is built on the application
 * context, so it holds no activity.
 */
package com.garvilix.checker.corrector.modules

import android.content.Context
import com.garvilix.checker.corrector.ads.AdManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AdModule {
    @Provides
    @Singleton
    fun provideAds(@ApplicationContext context: Context): AdManager = AdManager(context)
}
