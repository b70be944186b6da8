package com.garvilix.checker.corrector.fragments;

/**
 * Injection entry point that fills the fields of a HomeFragment.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
