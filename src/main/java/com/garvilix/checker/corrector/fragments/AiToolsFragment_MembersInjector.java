package com.garvilix.checker.corrector.fragments;

import com.garvilix.checker.corrector.ads.AdManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets AiToolsFragment.adManager from its provider on each injectMembers call.
 */
public final class AiToolsFragment_MembersInjector implements MembersInjector<AiToolsFragment> {
  private final Provider<AdManager> adManagerProvider;

  private AiToolsFragment_MembersInjector(Provider<AdManager> adManagerProvider) {
    this.adManagerProvider = adManagerProvider;
  }

  @Override
  public void injectMembers(AiToolsFragment instance) {
    // A new get() call on every injection, so whether fragments share one AdManager depends on the
    // binding's scope.
    injectAdManager(instance, adManagerProvider.get());
  }

  public static MembersInjector<AiToolsFragment> create(Provider<AdManager> adManagerProvider) {
    return new AiToolsFragment_MembersInjector(adManagerProvider);
  }

  /**
   * Writes the field directly, so adManager must stay visible to this package and not be private.
   */
  public static void injectAdManager(AiToolsFragment instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
