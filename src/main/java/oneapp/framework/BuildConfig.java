package oneapp.framework;

import oneapp.domain.internal.AppBrand;

/**
 * Build settings of the framework module: the brand this build is for (the same as the other
 * modules' build configs).
 */
public final class BuildConfig {
  public static final AppBrand APP_BRAND = AppBrand.SUBARU;
}
