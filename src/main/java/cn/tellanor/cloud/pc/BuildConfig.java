package cn.tellanor.cloud.pc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.tellanor.cloud.pc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gloudbargw";
  public static final int VERSION_CODE = 101191012;
  public static final String VERSION_NAME = "1.0.1";
}
