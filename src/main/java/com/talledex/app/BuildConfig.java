package com.talledex.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talledex.app";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "1ae194e47b5010d2635fca1789e36105c";
  public static final int VERSION_CODE = 1054;
  public static final String VERSION_NAME = "1.0.54";
  public static final String UTSVersion = "45444342443246";
}
