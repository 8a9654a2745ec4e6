package com.misaza.sold;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.misaza.sold";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yangche_360";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "";
}
