package com.garvilix.checker.corrector.modules;

import android.content.Context;

import com.garvilix.checker.corrector.ads.AdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AdManager, built from a Context through AdModule.provideAds.
 */
public final class AdModule_ProvideAdsFactory implements Factory<AdManager> {
  private final Provider<Context> contextProvider;

  private AdModule_ProvideAdsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdManager get() {
    // Each get() asks for a fresh Context and calls provideAds again; any caching comes from a
    // wrapping scoped provider.
    return provideAds(contextProvider.get());
  }

  public static AdModule_ProvideAdsFactory create(Provider<Context> contextProvider) {
    return new AdModule_ProvideAdsFactory(contextProvider);
  }

  public static AdManager provideAds(Context context) {
    // checkNotNullFromProvides throws if provideAds returns null, so nothing downstream receives a
    // null AdManager.
    return Preconditions.checkNotNullFromProvides(AdModule.INSTANCE.provideAds(context));
  }
}
