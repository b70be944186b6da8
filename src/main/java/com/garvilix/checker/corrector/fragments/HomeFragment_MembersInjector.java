package com.garvilix.checker.corrector.fragments;

import com.garvilix.checker.corrector.ads.AdManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets HomeFragment.adManager from its provider on each injectMembers call.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AdManager> adManagerProvider;

  private HomeFragment_MembersInjector(Provider<AdManager> adManagerProvider) {
    this.adManagerProvider = adManagerProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Calls get() once per injection; reuse of one AdManager across fragments rests on the
    // provider's scope.
    injectAdManager(instance, adManagerProvider.get());
  }

  public static MembersInjector<HomeFragment> create(Provider<AdManager> adManagerProvider) {
    return new HomeFragment_MembersInjector(adManagerProvider);
  }

  public static void injectAdManager(HomeFragment instance, AdManager adManager) {
    // Direct field write, so adManager must remain non-private and reachable from this package.
    instance.adManager = adManager;
  }
}
