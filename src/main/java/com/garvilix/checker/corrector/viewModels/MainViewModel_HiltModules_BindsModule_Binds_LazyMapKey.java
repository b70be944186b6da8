package com.garvilix.checker.corrector.viewModels;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds the type so it survives code shrinking.
   */
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvilix.checker.corrector.viewModels.MainViewModel";
}
