package ti.map;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ti.map";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "5.0.1";
  // Fields from module android manifest
  public static final String TI_MODULE_ID = "ti.map";
  public static final String TI_MODULE_NAME = "map";
  public static final String TI_MODULE_VERSION = "5.0.1";
  public static final String TI_MODULE_DESCRIPTION = "External version of Map module using native Google Maps library";
  public static final String TI_MODULE_AUTHOR = "Appcelerator";
  public static final String TI_MODULE_LICENSE = "Apache Public License v2";
  public static final String TI_MODULE_COPYRIGHT = "Copyright (c) 2013-present by Axway, Inc.";
}
