/*
 * Mutable data holder whose fields are all nullable, including two CustomerRegionCountry values:
 * regionCountry and uiLanguageSourceData.
 */
package app.locale

data class AuthData(
    var guid: String?,
    var deviceToken: String?,
    var regionCountry: CustomerRegionCountry?,
    var uiLanguageSourceData: CustomerRegionCountry?,
    var email: String?,
    var isLoggedIn: Boolean?
)
