package com.garvilix.checker.corrector.modules;

import com.garvilix.checker.corrector.network.ApiRepository;
import com.garvilix.checker.corrector.network.ApiService;
import com.garvilix.checker.corrector.network.HumanApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for ApiRepository, built from both ApiService and HumanApi through
 * RepositoryModule.provideApiRepository.
 */
public final class RepositoryModule_ProvideApiRepositoryFactory implements Factory<ApiRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HumanApi> humanApiProvider;

  private RepositoryModule_ProvideApiRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<HumanApi> humanApiProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.humanApiProvider = humanApiProvider;
  }

  @Override
  public ApiRepository get() {
    // Both dependencies are fetched fresh on every get(), apiService first and then humanApi, so a
    // failure building ApiService stops before HumanApi is created.
    return provideApiRepository(apiServiceProvider.get(), humanApiProvider.get());
  }

  public static RepositoryModule_ProvideApiRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<HumanApi> humanApiProvider) {
    return new RepositoryModule_ProvideApiRepositoryFactory(apiServiceProvider, humanApiProvider);
  }

  public static ApiRepository provideApiRepository(ApiService apiService, HumanApi humanApi) {
    // checkNotNullFromProvides rejects a null repository from the module, so injected
    // ApiRepository fields are never null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideApiRepository(apiService, humanApi));
  }
}
