/*
 * Implements UrlProvider by resolving every endpoint for one server that is fixed at construction.
 * The server and brand code are read once from the ServerSource. When they are null, the server
 * falls back to Server.fromDebugFlag(false) and the brand code to an empty string. A single
 * builder for that server is then taken from ServerUrlsFactory. Most properties are getters that
 * recompute on each read, either by forwarding a builder property or by passing the brand code and
 * a fixed numeric string to a builder method. A lazily built list of distinct hosts, taken from
 * many of these URLs, backs serverUrlList and datadogHosts.
 */
package server.config

import app.env.ServerUrlsFactory
import app.env.UrlProvider
import app.server.ServerSource
import brand.formatIdpUrl
import oneapp.domain.internal.network.Server
import oneapp.framework.BuildConfig
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty

class ServerConfig(
    private val environmentLocalSource: ServerSource,
    private val serverPropertiesHelper: ServerUrlsFactory
) : UrlProvider {

    /**
     * Evaluated once at construction, so later changes to the source's server are not seen by this
     * instance.
     */
    override val server: Server = environmentLocalSource.server.data ?: Server.fromDebugFlag(false)

    /**
     * A null serverName gives an empty brand code, which every brand-based builder call below then
     * receives.
     */
    private val brandCode = environmentLocalSource.serverName.data.orEmpty()

    /**
     * Built once from the initial server and shared by most getters; mockUrl is the one URL that
     * asks the factory for a different builder.
     */
    private val urlBuilder = serverPropertiesHelper.forServer(server)

    /**
     * Reads the same builder value as appStoreUrl, and both feed serverUrls, where distinct
     * collapses the repeated host.
     */
    override val environmentUrl: String
        get() = urlBuilder.appStoreUrl
    override val loginUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3006")
    override val sessionUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3015")
    override val apiUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3010")
    override val realm: String
        get() = urlBuilder.logoutUrl
    override val introspectPath: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3013")
    override val userPath: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3004")
    override val consentUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3017")
    /**
     * Unlike its neighbours, this combines the build-time APP_BRAND with the runtime brand code.
     */
    override val issuerUrl: String
        get() = urlBuilder.getBrandHostUrl(BuildConfig.APP_BRAND, brandCode, "3002")
    override val authPath: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3014")
    override val countryCode: String
        get() = urlBuilder.faqUrl
    /**
     * Asks the factory for a fresh MOCK builder on every read, independent of the selected server.
     */
    override val mockUrl: String
        get() = serverPropertiesHelper.forServer(Server.MOCK).getLocalHostUrl(brandCode, "3000")
    override val tokenRevokeUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3012")
    override val policyUrl: String
        get() = urlBuilder.getHostUrl(brandCode, "3018")
    /**
     * Derived from issuerUrl, so any change to issuerUrl carries into this path.
     */
    override val realmUrl: String
        get() = "${this.issuerUrl}oauth2/realms/root/realms/acme/"

    override val clientId: String
        get() = BuildConfig.APP_BRAND.formatIdpUrl(urlBuilder)

    override val clientSecretUrl: String
        get() = urlBuilder.regionalBaseUrl
    override val tokenExchangeUrl: String
        get() {
            // The template receives supportUrl as its first argument and the fixed name as its
            // second, and a slash is appended afterwards. A template with more specifiers than
            // arguments throws MissingFormatArgumentException.
            return  String.format(urlBuilder.tokenExchangeUrlTemplate, urlBuilder.supportUrl, "b2c_1a_ct_rp_mob_token_exchange") + "/"
        }

    override val isMockEnabled: Boolean
        get() = environmentLocalSource.isConnected.data ?: false
    /**
     * Chosen by the cached server: mock servers get the brand-code host URL, all others get the
     * APP_BRAND default. mockOrStagingUrl repeats this choice.
     */
    override val stagingUrl: String
        get() = if (server.isMock) {
            urlBuilder.getLocalHostUrl(brandCode, "3003")
        } else {
            urlBuilder.getDefaultUrlForBrand(BuildConfig.APP_BRAND)
        }
    override val serverUrlList: List<String>
        get() = hostList.value
    override val profileUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3005")
    override val tokenUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3009")
    override val redirectUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3008")
    /**
     * Uses getPortHostUrl with the same argument that introspectPath passes to getLocalHostUrl.
     */
    override val introspectUrl: String
        get() = urlBuilder.getPortHostUrl(brandCode, "3013")
    override val endSessionUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, String.empty)
    override val baseUrl: String
        get() = urlBuilder.cdnUrl
    override val userInfoUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3007")
    /**
     * Holds the same value as the webSocketUrl property below, since both read the builder's
     * webSocketUrl.
     */
    override val logoutUrl: String
        get() = urlBuilder.webSocketUrl
    override val revokeUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3016")
    override val deviceUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3001")
    override val registrationUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3020")

    override val mockOrStagingUrl: String
        get() = if (server.isMock) {
            urlBuilder.getLocalHostUrl(brandCode, "3003")
        } else {
            urlBuilder.getDefaultUrlForBrand(BuildConfig.APP_BRAND)
        }
    override val appPath: String
        get() = urlBuilder.getLocalHostUrl(brandCode, String.empty)

    override val proxyUrl: String
        get() = urlBuilder.termsUrl
    override val jwksUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3019")

    override val authorizeUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3021")

    override val accountUrl: String
        get() = urlBuilder.getLocalHostUrl(brandCode, "3011")

    override val ssoUrl: String
        get() = urlBuilder.getUrlForHost(brandCode, "2999")

    override val authUrl: String
        get() = urlBuilder.authUrl
    override val authCallbackUrl: String
        get() = urlBuilder.authCallbackUrl

    override val regionalBaseUrl: String
        get() = urlBuilder.regionalBaseUrl
    override val mapsUrl: String
        get() = urlBuilder.mapsUrl
    override val authServerUrl: String
        get() = urlBuilder.authServerUrl
    override val telemetryUrl: String
        get() = urlBuilder.telemetryUrl
    override val translationsUrl: String
        get() = urlBuilder.translationsUrl
    override val oa21BaseUrl: String
        get() = urlBuilder.oa21BaseUrl
    override val accidentsUrl: String
        get() = urlBuilder.accidentsUrl
    override val settingsUrl: String
        get() = urlBuilder.settingsUrl
    override val defaultUrl: String
        get() = urlBuilder.defaultUrl
    override val altUrl: String
        get() = urlBuilder.altUrl
    override val oneTrustConsentUrl: String
        get() = urlBuilder.oneTrustConsentUrl
    override val newsUrl: String
        get() = urlBuilder.newsUrl
    override val countryUrl: String
        get() = urlBuilder.countryUrl
    override val webSocketUrl: String
        get() = urlBuilder.webSocketUrl
    override val initStatusUrl: String
        get() = urlBuilder.initStatusUrl
    override val notificationPreferencesUrl: String
        get() = urlBuilder.notificationPreferencesUrl
    override val dealerServiceUrl: String
        get() = urlBuilder.dealerServiceUrl
    override val poiUrl: String
        get() = urlBuilder.poiUrl
    override val remoteUrl: String
        get() = urlBuilder.remoteUrl
    override val remoteServiceUrl: String
        get() = urlBuilder.remoteServiceUrl
    override val fallbackUrl: String
        get() = urlBuilder.fallbackUrl
    override val imageUrl: String
        get() = urlBuilder.imageUrl
    override val appStoreUrl: String
        get() = urlBuilder.appStoreUrl
    override val optimizelyUrl: String
        get() = urlBuilder.optimizelyUrl
    override val geocodeUrl: String
        get() = urlBuilder.geocodeUrl

    override val datadogHosts: List<String>
        get() = serverUrlList

    /**
     * Follows the source's isConnected flag, not server.isMock.
     */
    override fun isMockEnvironment(): Boolean = isMockEnabled

    override fun getIconsBaseUrl(): String = urlBuilder.iconsBaseUrl

    // Every URL this config hands out for its server
    private val serverUrls: List<String>
        get() = listOf(
            environmentUrl, apiUrl, issuerUrl, stagingUrl, baseUrl, logoutUrl, registrationUrl,
            accountUrl, regionalBaseUrl, mapsUrl, authServerUrl, telemetryUrl, translationsUrl,
            oa21BaseUrl, accidentsUrl, settingsUrl, defaultUrl, altUrl, oneTrustConsentUrl, newsUrl,
            countryUrl, webSocketUrl, initStatusUrl, notificationPreferencesUrl, dealerServiceUrl,
            poiUrl, remoteUrl, remoteServiceUrl, fallbackUrl, imageUrl, appStoreUrl, optimizelyUrl,
            geocodeUrl
        )

    // Host part (after "://") of every server URL, without duplicates
    private val hostList: Lazy<List<String>> = lazy {
        val regex = "(?<=://)([^/]+)".toRegex()
        // Entries without "://", such as an empty string, have no match and are dropped. distinct
        // keeps the first occurrence of each host, in list order.
        serverUrls.mapNotNull {
            regex.find(it)?.value
        }.distinct()
    }

    companion object
}
