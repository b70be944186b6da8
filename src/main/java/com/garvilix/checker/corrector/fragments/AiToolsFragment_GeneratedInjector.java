package com.garvilix.checker.corrector.fragments;

/**
 * Injection entry point that fills the fields of an AiToolsFragment.
 */
public interface AiToolsFragment_GeneratedInjector {
  void injectAiToolsFragment(AiToolsFragment aiToolsFragment);
}
