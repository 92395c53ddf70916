/*
 * Holds device, app and user details as nullable strings that default to null, so callers can set
 * any subset by name.
 */
package app.models

data class SetDeviceLocaleModel(
    val appVersion: String? = null,
    val deviceModel: String? = null,
    val brand: String? = null,
    val deviceType: String? = null,
    val deviceVersion: String? = null,
    val renewalReason: String? = null,
    val label: String? = null,
    val guid: String? = null,
    val deviceId: String? = null,
    val deviceLanguage: String? = null
)
