/*
 * Builds one OkHttpClient and one Retrofit for the app and creates both service interfaces from
 * that same Retrofit. ApiService and HumanApi therefore share the base URL, the Gson converter and
 * the timeouts.
 */
package com.garvilix.checker.corrector.modules

import com.garvilix.checker.corrector.network.ApiService
import com.garvilix.checker.corrector.network.HumanApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /** The back end's base URL: the system property backend.url, by default the loopback server. */
    private val baseUrl: String get() = System.getProperty("backend.url", "http://127.0.0.1:8808/")

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    @Provides
    @Singleton
    fun provideHumanRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideHumanApiService(retrofit: Retrofit): HumanApi = retrofit.create(HumanApi::class.java)
}
