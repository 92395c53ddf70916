/*
 * Holds an app id and access token, either possibly null, plus a log type.
 */
package app.init

data class SFInitConfig(
    val appId: String?,
    val accessToken: String?,
    val logType: Int
)
