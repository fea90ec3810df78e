package com.milevo.downward.grant;

/**
 * 自动生成的版本信息
 **/
public final class BuildConfig {
   public static final String APPLICATION_ID = "com.milevo.downward.grant";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
   public static final int VERSION_CODE = 35003;
   public static final String VERSION_NAME = "3.50.03";
}
