package com.garvilix.checker.corrector.utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemoteConfigManager_Factory implements Factory<RemoteConfigManager> {
  private final Provider<FirebaseRemoteConfig> rcProvider;

  private RemoteConfigManager_Factory(Provider<FirebaseRemoteConfig> rcProvider) {
    this.rcProvider = rcProvider;
  }

  @Override
  public RemoteConfigManager get() {
    // A new manager is built on every call; whether the remote config instance is shared depends
    // on the provider.
    return newInstance(rcProvider.get());
  }

  public static RemoteConfigManager_Factory create(Provider<FirebaseRemoteConfig> rcProvider) {
    return new RemoteConfigManager_Factory(rcProvider);
  }

  // Wraps the given remote config without providers, for callers that already hold one.
  public static RemoteConfigManager newInstance(FirebaseRemoteConfig rc) {
    return new RemoteConfigManager(rc);
  }
}
