package ti.facebook;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ti.facebook";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "11.0.2";
  // Fields from module android manifest
  public static final String TI_MODULE_ID = "facebook";
  public static final String TI_MODULE_NAME = "Facebook";
  public static final String TI_MODULE_VERSION = "11.0.2";
  public static final String TI_MODULE_DESCRIPTION = "facebook";
  public static final String TI_MODULE_AUTHOR = "Alex Example and Sam Sample (Appcelerator)";
  public static final String TI_MODULE_LICENSE = "Apache License Version 2.0";
  public static final String TI_MODULE_COPYRIGHT = "Copyright (c) 2014 by Alex Example, Copyright (c) 2009-present by Axway Inc.";
}
