/*
 * Gathers every endpoint address for one server environment behind one interface, mostly as
 * abstract properties an implementation supplies. Default methods choose among those properties by
 * AppBrand: most send SUBARU to a subaru-prefixed property and every other brand to a shared one,
 * while getTokenUrl gives each brand its own. Two host-based defaults ignore the host and port
 * they take, whereas getPortHostUrl, getLocalHostUrl and getHostUrl are left to implementations.
 */
package app.env

import oneapp.domain.internal.AppBrand

@Suppress("TooManyFunctions")
interface ServerUrls {

    val routeUrl: String
    val regionalBaseUrl: String
    /**
     * Example: SUBARU yields subaruCdnUrl, while TOYOTA or LEXUS yields assetUrl.
     */
    fun getBrandUrl(brand: AppBrand): String {
        return when (brand) {
            AppBrand.SUBARU -> subaruCdnUrl
            else -> assetUrl
        }
    }

    /**
     * Only SUBARU gets a login-specific property; all other brands get altUrl.
     */
    fun getLoginUrl(brand: AppBrand): String {
        return when (brand) {
            AppBrand.SUBARU -> subaruLoginUrl
            else -> altUrl
        }
    }
    /**
     * SUBARU yields subaruAltUrl; every other brand yields analyticsUrl.
     */
    fun getWebUrl(brand: AppBrand): String {
        return when (brand) {
            AppBrand.SUBARU -> subaruAltUrl
            else -> analyticsUrl
        }
    }
    /**
     * With no else branch this when compiles only while these three cases cover every AppBrand, so
     * adding a brand forces a new branch here.
     */
    fun getTokenUrl(brand: AppBrand): String {
        return when (brand) {
            AppBrand.TOYOTA -> toyotaUrl
            AppBrand.LEXUS -> lexusUrl
            AppBrand.SUBARU -> subaruUrl
        }
    }
    /**
     * getBrandHostUrl returns this result directly, so a change here changes that method too.
     */
    fun getDefaultUrlForBrand(brand: AppBrand): String {
        return when (brand) {
            AppBrand.SUBARU -> subaruDefaultUrl
            else -> defaultUrl
        }
    }

    val appStoreUrl: String
    val defaultUrl: String
    val lexusUrl: String
    val logoutUrl: String
    val newsUrl: String
    val privacyUrl: String
    val registrationUrl: String
    val statusUrl: String
    @Suppress("VariableNaming")
    val subaruUrl: String
    @Suppress("VariableNaming")
    val subaruCdnUrl: String
    @Suppress("VariableNaming")
    val subaruAltUrl: String
    @Suppress("VariableNaming")
    val subaruLoginUrl: String
    @Suppress("VariableNaming")
    val subaruDefaultUrl: String
    @Suppress("VariableNaming")
    val subaruLegacyUrl: String
    val toyotaUrl: String
    val supportUrl: String

    val env: String
    val cdnUrl: String
    val fallbackUrl: String
    val remoteUrl: String

    fun getPortHostUrl(baseIp: String, port: String): String

    val eventUrl: String
    val surveyUrl: String
    val searchUrl: String
    val faqUrl: String
    val termsUrl: String
    val analyticsUrl: String
    val notificationUrl: String
    val telemetryUrl: String
    val mapsUrl: String
    val imageUrl: String
    val mobileUrl: String

    /**
     * SUBARU yields subaruLegacyUrl; every other brand yields fallbackUrl.
     */
    fun getSsoUrl(brand: AppBrand): String {
        return when (brand) {
            AppBrand.SUBARU -> subaruLegacyUrl
            else -> fallbackUrl
        }
    }

    val countryUrl: String
    val altUrl: String
    val settingsUrl: String
    val assetUrl: String
    val contactUrl: String

    val webSocketUrl: String

    fun getLocalHostUrl(baseIp: String, port: String): String

    /**
     * Both parameters are unused; the same fixed base address comes back for any host and port.
     */
    @Suppress("UnusedPrivateMember")
    fun getUrlForHost(baseIp: String, port: String): String {
        return "https://api.example/api/v2/"
    }

    // Host and port are ignored; the brand's default URL is used
    @Suppress("UnusedPrivateMember")
    fun getBrandHostUrl(brand: AppBrand, baseIp: String, port: String): String {
        return getDefaultUrlForBrand(brand)
    }

    fun getHostUrl(baseIp: String, port: String): String

    /**
     * Format template of the token exchange URL: the host first, then the policy name.
     */
    val tokenExchangeUrlTemplate: String
    val authClientId: String
    val authServerUrl: String
    val authUrl: String
    val authCallbackUrl: String
    val iconsBaseUrl: String
    val translationsUrl: String
    val oa21BaseUrl: String
    val accidentsUrl: String
    val oneTrustConsentUrl: String
    val initStatusUrl: String
    val notificationPreferencesUrl: String
    val dealerServiceUrl: String
    val poiUrl: String
    val remoteServiceUrl: String
    val optimizelyUrl: String
    val geocodeUrl: String
}
