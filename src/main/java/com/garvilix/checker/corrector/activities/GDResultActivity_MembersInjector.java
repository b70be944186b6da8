package com.garvilix.checker.corrector.activities;

import com.garvilix.checker.corrector.BaseActivity_MembersInjector;
import com.garvilix.checker.corrector.ads.AdManager;
import com.garvilix.checker.corrector.network.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills GDResultActivity's injected fields: the inherited BaseActivity adManager first, then its
 * own api field.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GDResultActivity_MembersInjector implements MembersInjector<GDResultActivity> {
  // Providers are held rather than values so each injectMembers call fetches instances at
  // injection time, with whatever scoping the bindings define.
  private final Provider<AdManager> adManagerProvider;

  private final Provider<ApiService> apiProvider;

  // Private so instances come only through create().
  private GDResultActivity_MembersInjector(Provider<AdManager> adManagerProvider,
      Provider<ApiService> apiProvider) {
    this.adManagerProvider = adManagerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(GDResultActivity instance) {
    // Superclass fields are injected before subclass fields, matching the order Dagger uses across
    // the class hierarchy.
    BaseActivity_MembersInjector.injectAdManager(instance, adManagerProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static MembersInjector<GDResultActivity> create(Provider<AdManager> adManagerProvider,
      Provider<ApiService> apiProvider) {
    return new GDResultActivity_MembersInjector(adManagerProvider, apiProvider);
  }

  // Writes the field directly, so api must stay non-private and visible to this package.
  @InjectedFieldSignature("com.garvilix.checker.corrector.activities.GDResultActivity.api")
  public static void injectApi(GDResultActivity instance, ApiService api) {
    instance.api = api;
  }
}
