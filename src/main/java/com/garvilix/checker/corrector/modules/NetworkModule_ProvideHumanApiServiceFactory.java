package com.garvilix.checker.corrector.modules;

import com.garvilix.checker.corrector.network.HumanApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for HumanApi, built from a Retrofit through NetworkModule.provideHumanApiService.
 */
public final class NetworkModule_ProvideHumanApiServiceFactory implements Factory<HumanApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideHumanApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HumanApi get() {
    // The Retrofit passed in comes from its own provider, not necessarily the one for the human
    // service, unless a qualifier in the component ties them together.
    return provideHumanApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideHumanApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideHumanApiServiceFactory(retrofitProvider);
  }

  public static HumanApi provideHumanApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws here if the module returns null rather than letting a null
    // HumanApi spread.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHumanApiService(retrofit));
  }
}
