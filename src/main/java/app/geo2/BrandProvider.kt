/*
 * Supplies the app brand straight from the build-time BuildConfig constant, unchanged.
 */
package app.geo2

import app.info.BrandSource
import oneapp.domain.internal.AppBrand
import oneapp.framework.BuildConfig

class BrandProvider : BrandSource {
    override fun getBrand(): AppBrand =
        BuildConfig.APP_BRAND
}
