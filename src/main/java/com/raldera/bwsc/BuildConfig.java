package com.raldera.bwsc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.raldera.bwsc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "default";
  public static final int VERSION_CODE = 48;
  public static final String VERSION_NAME = "3.1.0";
}
