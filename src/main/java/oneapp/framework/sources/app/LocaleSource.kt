/*
 * Builds country and language pairs for the ValueSource properties from the two injected
 * providers, wrapping each one with runForResult as a local Resource. Each getter reads the
 * providers again on every access.
 */
package oneapp.framework.sources.app

import app.locale.CustomerRegionCountry
import app.locale3.LocaleProvider
import app.locale3.LocalizationProvider
import app.sources.ValueSource
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.dash

internal class LocaleSource(
    private val localizationProvider: LocalizationProvider,
    private val appLocalesUtils: LocaleProvider
) : ValueSource {

    /**
     * Both values are lowercased here and in nextTrip. previousTrip passes its parts through
     * with their case unchanged.
     */
    override val currentTrip: Resource<CustomerRegionCountry> get() = runForResult(DataSource2.Local()) {
        CustomerRegionCountry(
            appLocalesUtils.currentCountryCode.lowercase(),
            appLocalesUtils.currentLanguageCode.lowercase(),
        )
    }

    override val previousTrip: Resource<CustomerRegionCountry> get() = runForResult(DataSource2.Local()) {
        // If languageName contains no dash, substringAfter and substringBefore both return the
        // whole string, so country and language get the same value.
        val lang = appLocalesUtils.languageName
        CustomerRegionCountry(
            lang.substringAfter(String.dash),
            lang.substringBefore(String.dash),
        )
    }

    override val nextTrip: Resource<CustomerRegionCountry> get() = runForResult(DataSource2.Local()) {
        // The country comes from the region code of the providers' countries object, and the
        // language from the full locale tag.
        CustomerRegionCountry(
            appLocalesUtils.countries.regionCode.lowercase(),
            appLocalesUtils.localeTag.lowercase(),
        )
    }

}
