package com.daldevel.zhongZhu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daldevel.zhongZhu";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.1.6.2";
  public static final String AUTH_SECRET = "YOUR_AUTH_SECRET";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
}
