/*
 * Describes a region by its code, base code and supported locales.
 */
package app.region

import app.locale.LanguageCountry

interface RegionInfo {
    val regionCode: String
    val regionBaseCode: String
    val supportedLocales: List<LanguageCountry>
}
