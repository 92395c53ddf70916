/*
 * Decides per app brand whether the create-account screen shows an initial country placeholder; of
 * the listed brands, only SUBARU does. The when has no else branch, so it must cover every
 * AppBrand value to compile.
 */
package org.forgerock.android.auth.ui.strategy

import app.settings.placeholder.CountryPlaceholderConfig

import app.info.BrandSource

import oneapp.domain.internal.AppBrand

class CreateAccountScreenBrandUiStrategy(
    val brandProvider: BrandSource,
) : CountryPlaceholderConfig {
    override fun showInitialCountryPlaceholder(): Boolean =
        when (brandProvider.getBrand()) {
            AppBrand.TOYOTA -> false
            AppBrand.LEXUS -> false
            AppBrand.SUBARU -> true
        }
}
