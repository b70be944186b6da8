package com.garvilix.checker.corrector.viewModels;

public final class HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvilix.checker.corrector.viewModels.HistoryViewModel";
}
