/*
 * Declares the values an implementation must supply: the chosen Server, the URLs, paths and
 * identifiers used for sign-in, the base URLs of the network services, a mock flag and a list of
 * hosts. No member has a default body, so each value comes from the implementation, and callers
 * can only read them.
 */
package app.env

import oneapp.domain.internal.network.Server

/**
 * The URLs of the selected server, as the network layer and the sign-in read them. ServerConfig
 * builds them from the server's [ServerUrls].
 */
@Suppress("TooManyFunctions")
interface UrlProvider {

    val server: Server

    val environmentUrl: String
    val loginUrl: String
    val sessionUrl: String
    val apiUrl: String
    val realm: String
    val introspectPath: String
    val userPath: String
    val consentUrl: String
    val issuerUrl: String
    val authPath: String
    val countryCode: String
    val mockUrl: String
    val tokenRevokeUrl: String
    val policyUrl: String
    val realmUrl: String
    val clientId: String
    val clientSecretUrl: String
    val tokenExchangeUrl: String
    val isMockEnabled: Boolean
    val stagingUrl: String
    /**
     * One of the few list members; its order and size are up to the implementation.
     */
    val serverUrlList: List<String>
    val profileUrl: String
    val tokenUrl: String
    val redirectUrl: String
    val introspectUrl: String
    val endSessionUrl: String
    val baseUrl: String
    val userInfoUrl: String
    val logoutUrl: String
    val revokeUrl: String
    val deviceUrl: String
    val registrationUrl: String
    val mockOrStagingUrl: String
    val appPath: String
    val proxyUrl: String
    val jwksUrl: String
    val authorizeUrl: String
    val accountUrl: String
    val ssoUrl: String
    val authUrl: String
    val authCallbackUrl: String

    // Base URLs of the Retrofit services (NetworkServiceModule)
    val regionalBaseUrl: String
    val mapsUrl: String
    val authServerUrl: String
    val telemetryUrl: String
    val translationsUrl: String
    val oa21BaseUrl: String
    val accidentsUrl: String
    val settingsUrl: String
    val defaultUrl: String
    val altUrl: String
    val oneTrustConsentUrl: String
    val newsUrl: String
    val countryUrl: String
    val webSocketUrl: String
    val initStatusUrl: String
    val notificationPreferencesUrl: String
    val dealerServiceUrl: String
    val poiUrl: String
    val remoteUrl: String
    val remoteServiceUrl: String
    val fallbackUrl: String
    val imageUrl: String
    val appStoreUrl: String
    val optimizelyUrl: String
    val geocodeUrl: String

    /**
     * Hosts whose requests the Datadog interceptors trace.
     */
    val datadogHosts: List<String>

    /**
     * A function rather than a property, so the implementation may work it out on each call; how
     * it relates to isMockEnabled is up to the implementation.
     */
    fun isMockEnvironment(): Boolean

    /**
     * Also a function, returning the base for icon URLs as a String.
     */
    fun getIconsBaseUrl(): String
}
