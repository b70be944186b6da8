package com.garvilix.checker.corrector;

/**
 * The app's build constants, written by hand because no Android Gradle plugin generates them here;
 * the values are those of release 4.1.7 (49).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garvilix.checker.corrector";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 49;
  public static final String VERSION_NAME = "4.1.7";
}
