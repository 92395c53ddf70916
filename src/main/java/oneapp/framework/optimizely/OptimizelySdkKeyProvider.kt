/*
 * Supplies the SDK key by decoding a stored value through the injected codec.
 */
package oneapp.framework.optimizely

import app.locale.StringCodec
import app.env.UrlProvider

class OptimizelySdkKeyProvider(
    private val urlProvider: UrlProvider,
    private val encryptor: StringCodec,
) {

    val sdkKey: String
        get() = encryptor.decode("")
}
