package oneapp.framework.network

/**
 * The URL sets of the servers [ServerRouter] picks from. Every URL of the app's backend comes from
 * one setting, the Java system property [BASE_URL_PROPERTY] (e.g. "http://127.0.0.1:8080/"); it
 * is read on every access, and there is no built-in address.
 */
object ServerEnvironments {

    const val BASE_URL_PROPERTY = "oneapp.baseUrl"

    /** The wall-box vendor cloud's RSA public key (Base64 X.509), a setting of the same kind as the base URL. */
    const val CHARGER_PUBLIC_KEY_PROPERTY = "oneapp.chargerPublicKey"

    object Production : BackendUrlConfig("production")

    object Dev : BackendUrlConfig("dev")
}

/**
 * All URLs are the base URL of the setting, ending in '/' (the icons base has no trailing '/', its
 * caller adds it); host and port arguments are ignored.
 */
sealed class BackendUrlConfig(override val env: String) : BrandUrlConfig() {

    private val base: String
        get() {
            val url = System.getProperty(ServerEnvironments.BASE_URL_PROPERTY)
            check(!url.isNullOrBlank()) {
                "The system property ${ServerEnvironments.BASE_URL_PROPERTY} (the backend's base URL) is not set"
            }
            return if (url.endsWith("/")) url else "$url/"
        }

    /**
     * The brand entries (toyotaUrl, lexusUrl, subaruUrl) are the API key the app sends as X-api-key, Base64-encoded
     * as NetworkDataProviderImpl decodes it; the backend of the setting takes any key: the environment's name.
     */
    private val encodedApiKey: String
        get() = java.util.Base64.getEncoder().encodeToString(env.toByteArray())

    override val routeUrl: String get() = base
    override val regionalBaseUrl: String get() = base
    override val appStoreUrl: String get() = base
    override val defaultUrl: String get() = base
    override val lexusUrl: String get() = encodedApiKey
    override val logoutUrl: String get() = base
    override val newsUrl: String get() = base
    override val privacyUrl: String get() = base
    override val registrationUrl: String get() = base
    override val statusUrl: String get() = base
    override val subaruUrl: String get() = encodedApiKey
    override val subaruCdnUrl: String get() = base
    override val subaruAltUrl: String get() = base
    override val subaruLoginUrl: String get() = base
    override val subaruDefaultUrl: String get() = base
    override val subaruLegacyUrl: String get() = base
    override val toyotaUrl: String get() = encodedApiKey
    override val supportUrl: String get() = base
    override val cdnUrl: String get() = base
    override val fallbackUrl: String get() = base
    override val remoteUrl: String get() = base
    override val eventUrl: String get() = base
    override val surveyUrl: String get() = base
    override val searchUrl: String get() = base
    override val faqUrl: String get() = base
    override val termsUrl: String get() = base
    override val analyticsUrl: String get() = base
    override val notificationUrl: String get() = base
    override val telemetryUrl: String get() = base
    override val mapsUrl: String get() = base
    override val imageUrl: String get() = base
    override val mobileUrl: String get() = base
    override val countryUrl: String get() = base
    override val altUrl: String get() = base
    override val settingsUrl: String get() = base
    override val assetUrl: String get() = base
    override val contactUrl: String get() = base
    override val webSocketUrl: String get() = base
    override val tokenExchangeUrlTemplate: String get() = "%s%s"
    override val authClientId: String get() = "oneapp"
    override val authServerUrl: String get() = base
    override val authUrl: String get() = base
    override val authCallbackUrl: String get() = base
    override val iconsBaseUrl: String get() = base.trimEnd('/')
    override val translationsUrl: String get() = base
    override val oa21BaseUrl: String get() = base
    override val accidentsUrl: String get() = base
    override val oneTrustConsentUrl: String get() = base
    override val initStatusUrl: String get() = base
    override val notificationPreferencesUrl: String get() = base
    override val dealerServiceUrl: String get() = base
    override val poiUrl: String get() = base
    override val remoteServiceUrl: String get() = base
    override val optimizelyUrl: String get() = base
    override val geocodeUrl: String get() = base

    override fun getPortHostUrl(baseIp: String, port: String): String = base
    override fun getLocalHostUrl(baseIp: String, port: String): String = base
    override fun getHostUrl(baseIp: String, port: String): String = base
    override fun getUrlForHost(baseIp: String, port: String): String = base
}
