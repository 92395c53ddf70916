/*
 * Builds a country's init config by looking up its encoded app id and access token in build-config
 * maps and decoding each one, giving null when the country is absent.
 */
package app.init

import app.locale.StringCodec as StringEncryptor
import oneapp.framework.BuildConfig

class CountryInitConfigProvider(
    private val encryptor: StringEncryptor
) : InitConfigProvider {

    override fun getInitConfig(countryCode: String): SFInitConfig {
        val appId = BuildConfig.sf_appIds[countryCode]?.let { encryptor.decode(it) }
        val accessToken = BuildConfig.sf_accessTokens[countryCode]?.let { encryptor.decode(it) }
        // Uses log type 6.
        return SFInitConfig(
            appId = appId,
            accessToken = accessToken,
            logType = 6
        )
    }
}
