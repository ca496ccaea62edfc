package com.transsion.syteno.client;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.transsion.syteno.client";
  public static final String BUILD_TYPE = "debug";
  public static final String myVersion = "25.02.06.dialer";
}
