package com.garvilix.checker.corrector.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiRepository_Factory implements Factory<ApiRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HumanApi> humanApiProvider;

  private ApiRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<HumanApi> humanApiProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.humanApiProvider = humanApiProvider;
  }

  @Override
  public ApiRepository get() {
    // Each call pulls fresh values from both providers and builds a new repository, so scoping, if
    // any, comes from the providers, not this factory.
    return newInstance(apiServiceProvider.get(), humanApiProvider.get());
  }

  public static ApiRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<HumanApi> humanApiProvider) {
    return new ApiRepository_Factory(apiServiceProvider, humanApiProvider);
  }

  // Direct constructor path, usable without providers when both dependencies are already in hand.
  public static ApiRepository newInstance(ApiService apiService, HumanApi humanApi) {
    return new ApiRepository(apiService, humanApi);
  }
}
