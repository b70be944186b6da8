package com.garvilix.checker.corrector.viewModels;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of the keyed class.
   */
  public static String lazyClassKeyName = "com.garvilix.checker.corrector.viewModels.MainViewModel";
}
