/*
 * Gathers runtime values behind one interface: access, refresh and other tokens, ids, app release,
 * version and locale data, region and network status.
 */
package app.env

import java.util.Locale
import java.util.TimeZone

interface AppEnvironment {

    // Short daylight-time display name of the default time zone, in English
    fun deviceTimeZone(): String = TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT, Locale.ENGLISH)

    fun accessToken(): String
    fun freshAccessToken(): String
    fun correlationID(): String
    fun apiKey(): String
    fun attToken(): String
    fun refreshToken(): String?
    fun isRefreshTokenValid(interval: Int): Boolean
    fun release(): String
    fun version(): String
    fun locale(): String
    fun currentlocale(): Locale
    fun userRegion(): String

    fun appType(): String = "Android"

    // App Brand type
    fun appBrand(): String

    fun guid(): String

    fun appName(): String = "ONEAPP"

    /**
     * Defaults to "EU"; implementations may override it, as they may deviceTimeZone, appType and
     * appName, which also have defaults.
     */
    fun appRegion(): String = "EU"
    val dataDogLogForExpireToken: String
    fun hasNetwork(): Boolean
}
