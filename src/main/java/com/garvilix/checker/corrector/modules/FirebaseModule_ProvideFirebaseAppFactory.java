package com.garvilix.checker.corrector.modules;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for FirebaseApp, built from a Context through FirebaseModule.provideFirebaseApp.
 */
public final class FirebaseModule_ProvideFirebaseAppFactory implements Factory<FirebaseApp> {
  private final Provider<Context> contextProvider;

  private FirebaseModule_ProvideFirebaseAppFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseApp get() {
    // Calls the module method again on every get(); whether one FirebaseApp is shared depends on
    // the scope wrapping this factory.
    return provideFirebaseApp(contextProvider.get());
  }

  public static FirebaseModule_ProvideFirebaseAppFactory create(
      Provider<Context> contextProvider) {
    return new FirebaseModule_ProvideFirebaseAppFactory(contextProvider);
  }

  public static FirebaseApp provideFirebaseApp(Context context) {
    // checkNotNullFromProvides turns a null FirebaseApp from the module into an immediate
    // exception here.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseApp(context));
  }
}
