/*
 * Same pattern as the mock provider: the country code is unused, both credentials are decoded from
 * fixed literals, and the log type is 2.
 */
package app.init

import app.locale.StringCodec as StringEncryptor

class StageInitConfigProvider(
    private val encryptor: StringEncryptor
) : InitConfigProvider {

    override fun getInitConfig(countryCode: String): SFInitConfig {
        val appId = encryptor.decode("")
        val accessToken = encryptor.decode("")
        return SFInitConfig(
            appId = appId,
            accessToken = accessToken,
            logType = 2
        )
    }
}
