package com.garvilix.checker.corrector.fragments;

/**
 * Injection entry point that fills the fields of a HistoryFragment.
 */
public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
