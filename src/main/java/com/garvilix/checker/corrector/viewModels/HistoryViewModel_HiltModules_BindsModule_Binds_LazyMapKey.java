package com.garvilix.checker.corrector.viewModels;

public final class HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a reference to the class type so shrinking does not drop it.
   */
  static HistoryViewModel keepFieldType;

  /**
   * Must match the fully qualified class name given in the key annotation.
   */
  public static String lazyClassKeyName =
      "com.garvilix.checker.corrector.viewModels.HistoryViewModel";
}
