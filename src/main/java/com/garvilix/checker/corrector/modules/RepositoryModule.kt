/*
 * Hilt module that makes the two repositories app-wide singletons. ApiRepository wraps both
 * network services, and HistoryRepository wraps the history DAO. Every view model injected with
 * HistoryRepository therefore shares one historyList Flow.
 */
package com.garvilix.checker.corrector.modules

import com.garvilix.checker.corrector.db.HistoryDao
import com.garvilix.checker.corrector.db.HistoryRepository
import com.garvilix.checker.corrector.network.ApiRepository
import com.garvilix.checker.corrector.network.ApiService
import com.garvilix.checker.corrector.network.HumanApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    @Provides
    @Singleton
    fun provideApiRepository(apiService: ApiService, humanApi: HumanApi): ApiRepository = ApiRepository(apiService, humanApi)

    @Provides
    @Singleton
    fun provideHistoryRepository(dao: HistoryDao): HistoryRepository = HistoryRepository(dao)
}
