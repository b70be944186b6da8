package com.garvilix.checker.corrector.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for Retrofit, built from an OkHttpClient through
 * NetworkModule.provideHumanRetrofit.
 */
public final class NetworkModule_ProvideHumanRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideHumanRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A new Retrofit is built on every get() unless a scoped provider wraps this factory; the
    // OkHttpClient comes from its own provider.
    return provideHumanRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideHumanRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideHumanRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideHumanRetrofit(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides makes a null Retrofit from the module fail at once with an
    // exception.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHumanRetrofit(okHttpClient));
  }
}
