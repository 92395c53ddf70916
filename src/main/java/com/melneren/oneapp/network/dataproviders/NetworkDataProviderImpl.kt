/*
 * Supplies the network layer's request metadata by implementing AppEnvironment. Each value is read
 * from an injected collaborator at call time: tokens from IDPHelper or the stored IDP data in
 * PreferenceHolder, locale values from LocaleProvider, and connectivity from NetworkStatus. The
 * app version is the one value fixed at construction. The API key is the brand's token entry from
 * the current session's ServerUrls, decoded through StringCodec.
 */
package com.melneren.oneapp.network.dataproviders

import android.os.Build
import app.info.AppInfoSource
import oneapp.framework.BuildConfig as BrandConfig
import com.auth0.android.jwt.JWT
import com.melneren.oneapp.component.IDPHelper
import app.locale.StringCodec
import app.env.AppEnvironment
import app.env.ServerUrls
import app.locale3.LocaleProvider
import network.NetworkStatus
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.framework.sources.preferences.old.UuidGenerator
import oneapp.utilsnative.extensions.orEmpty
import session.config.SessionConfig
import java.util.Locale

class NetworkDataProviderImpl(
    private val sharePreferenceManager: PreferenceHolder,
    private val appLocalesUtils: LocaleProvider,
    private val idpHelper: IDPHelper,
    private val networkHelper: NetworkStatus,
    private val globalProperties: SessionConfig,
    private val encryptor: StringCodec,
    private val correlationIdProvider: UuidGenerator,
    applicationManager: AppInfoSource,
) : AppEnvironment {

    // Only the part before the first "-" is used as the version.
    private val appVersion: String =
        applicationManager.getToken().split("-")[0]
    /**
     * Unlike accessToken(), this goes through refreshAndGetAccessToken(). A null result becomes an
     * empty string, so callers never receive null.
     */
    override fun attToken(): String {
        return idpHelper.refreshAndGetAccessToken().orEmpty()
    }

    override fun correlationID(): String {
        return correlationIdProvider.generate()
    }

    override fun version(): String {
        return appVersion
    }

    override fun release(): String {
        return Build.VERSION.RELEASE
    }

    override fun userRegion(): String {
        return appLocalesUtils.displayCountry
    }

    override fun appBrand(): String {
        return BrandConfig.APP_BRAND.apiCode
    }

    override fun accessToken(): String {
        return idpHelper.fetchAccessToken().orEmpty()
    }

    override fun currentlocale(): Locale {
        return appLocalesUtils.getFallbackLocale()
    }

    override fun locale(): String {
        return appLocalesUtils.languageName
    }

    /**
     * This is the same helper call as accessToken(), but with the flag passed as true; a null
     * result also becomes an empty string.
     */
    override fun freshAccessToken(): String {
        return idpHelper.fetchAccessToken(true).orEmpty()
    }

    /**
     * The session is re-read on every call, so a session change takes effect without rebuilding
     * this provider.
     */
    override fun apiKey(): String {
        return encryptor.decode(getServerProperties().getTokenUrl(BrandConfig.APP_BRAND))
    }

    override fun hasNetwork(): Boolean {
        return networkHelper.hasNetwork()
    }

    override fun refreshToken(): String? {
        return sharePreferenceManager.getIDPData2().refreshToken
    }

    fun idToken(): String? {
        return sharePreferenceManager.getIDPData2().idToken

    }

    /**
     * Any failure while decoding, including a missing refresh token turned into an empty string,
     * is caught and returns fixed text, so logging never throws.
     */
    override val dataDogLogForExpireToken: String get() {
        return try {
            val decodeToken = JWT(sharePreferenceManager.getIDPData2().refreshToken ?: "")
            "RefreshToken expire date: " + decodeToken.expiresAt  + " accessToken expire " + sharePreferenceManager.getIDPData2().accessTokenExpireTime
        } catch (ex: Throwable) {
            "Couldn't get data"
        }
    }

    override fun guid(): String {
        val guid = sharePreferenceManager.getIdsPreferenceModel().guid
        return guid
    }

    /**
     * Validity is judged by the static helper from the stored preference data, not from the live
     * token held in memory.
     */
    override fun isRefreshTokenValid(interval: Int): Boolean {
        return IDPHelper.isRefreshTokenValid(sharePreferenceManager, interval)
    }

    private fun getServerProperties(): ServerUrls = globalProperties.session
}
