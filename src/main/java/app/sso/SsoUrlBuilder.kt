/*
 * Chooses an SSO URL prefix from the current server and app brand; every returned string ends with
 * an empty token query parameter for the caller to append to.
 */
package app.sso

import app.env.UrlProvider
import app.info.AppInfoSource
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.network.Server

class SsoUrlBuilder(
    private val urlProvider: UrlProvider,
    private val applicationManager: AppInfoSource
) {
    fun buildSsoUrl(): String {
        val brand = applicationManager.getBrand()
        // Only PRODUCTION paired with one of three brands gets a production host, and two of those
        // brands share the same host; any other server, or any other brand in production, falls
        // through to the staging prefix.
        return when {
            urlProvider.server == Server.PRODUCTION &&
                brand == AppBrand.TOYOTA ->
                "https://sso-primary.example/sso?token="

            urlProvider.server == Server.PRODUCTION &&
                brand == AppBrand.LEXUS ->
                "https://sso-secondary.example/sso?token="

            urlProvider.server == Server.PRODUCTION &&
                brand == AppBrand.SUBARU ->
                "https://sso-primary.example/sso?token="
            else -> "https://sso-staging.example/sso?token="
        }
    }
}
