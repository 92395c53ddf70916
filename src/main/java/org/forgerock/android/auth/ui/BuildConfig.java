package org.forgerock.android.auth.ui;

import oneapp.domain.internal.AppBrand;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "subaruOneSwitchOff";

  public static final boolean SWITCHABLE = false;

  public static final String FLAVOR_brand = "subaruOne";

  public static final String FLAVOR_switchable = "SwitchOff";

  public static final boolean PULL_TO_REFRESH = false;

  public static final boolean IS_DEEPLINK = true;

  public static final boolean MFA_ENABLE = false;

  public static final AppBrand APP_BRAND = AppBrand.SUBARU;

  public static final String LIBRARY_PACKAGE_NAME = "org.forgerock.android.auth.ui";
}
