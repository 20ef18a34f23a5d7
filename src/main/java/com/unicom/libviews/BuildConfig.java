package com.unicom.libviews;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.unicom.libviews";
  public static final String BUILD_TYPE = "release";
}
