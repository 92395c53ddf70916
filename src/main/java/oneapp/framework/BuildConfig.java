package oneapp.framework;

import oneapp.domain.internal.AppBrand;

/**
 * Build settings of the framework module: the brand this build is for (the same as the other
 * modules' build configs).
 */
public final class BuildConfig {
  public static final AppBrand APP_BRAND = AppBrand.SUBARU;
  /**
   * Encoded SDK app ids and access tokens per country code. This build is configured for no
   * country, so lookups give null.
   */
  public static final java.util.Map<String, String> sf_appIds = java.util.Collections.emptyMap();
  public static final java.util.Map<String, String> sf_accessTokens = java.util.Collections.emptyMap();
}
