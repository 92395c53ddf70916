/*
 * Picks the init config provider from the current server: mock, dev and D2 get the mock provider,
 * stage gets the stage provider, and every other server gets the per-country provider.
 */
package app.init

import app.locale.StringCodec as StringEncryptor
import oneapp.domain.internal.network.Server
import app.server.ServerSource

class InitConfigProviderFactory(
    private val environmentSource: ServerSource,
    private val encryptor: StringEncryptor
) {

    fun createProvider(): InitConfigProvider {
        return when (environmentSource.server.data) {
            Server.MOCK, Server.DEV, Server.D2 -> MockInitConfigProvider(encryptor)
            Server.STAGE -> StageInitConfigProvider(encryptor)
            else -> CountryInitConfigProvider(encryptor)
        }
    }
}
