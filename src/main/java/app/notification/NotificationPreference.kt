/*
 * Holds one preference entry with available and enabled flags for push, SMS and email, plus nested
 * alert preferences that carry their own flags.
 */
package app.notification

data class NotificationPreference(
    val alertPreferences: List<AlertPreference>,
    val capability: String?,
    val emailAvailable: Boolean?,
    val emailEnabled: Boolean?,
    val guid: String?,
    val name: String?,
    val pushAvailable: Boolean?,
    val pushEnabled: Boolean?,
    val smsAvailable: Boolean?,
    val smsEnabled: Boolean?,
    val subtitle: String?
) {
    /**
     * True only if some channel's available flag is exactly true; null counts as false, and
     * enabled flags are ignored.
     */
    val isAnyChannelAvailable
        get() = pushAvailable == true || smsAvailable == true || emailAvailable == true

    data class AlertPreference(val available: Boolean?, val enabled: Boolean?, val preference: String?, val preferenceName: String?)
}
