/*
 * Contract for turning a country code into an SFInitConfig.
 */
package app.init

interface InitConfigProvider {
    fun getInitConfig(countryCode: String): SFInitConfig
}
