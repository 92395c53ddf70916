package branding

import app.info.BrandSource
import app.settings.placeholder.FeatureToggle
import oneapp.domain.internal.AppBrand

/**
 * Brand switch for the manage-subscription rows: when enabled, the additional product detail is
 * shown on a second line. Only Subaru turns it on, like CreateAccountScreenBrandUiStrategy.
 */
class BrandFeatureToggle(
    private val brandProvider: BrandSource,
) : FeatureToggle {

    override val isEnabled: Boolean
        get() = when (brandProvider.getBrand()) {
            AppBrand.TOYOTA -> false
            AppBrand.LEXUS -> false
            AppBrand.SUBARU -> true
        }
}
