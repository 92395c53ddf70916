/*
 * Models one notification-preference group read from JSON: email, push and sms each carry an
 * available and an enabled flag, and alertPreferences lists finer options with the same pair.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, giving a no-argument constructor; omitted keys leave flags null,
 * not false, so callers must treat null separately.
 */
data class NotificationPreferencesPayload(
		@SerializedName("alertPreferences") val alertPreferences: List<AlertPreference> = listOf(),
		@SerializedName("capability") val capability: String? = null,
		@SerializedName("emailAvailable") val emailAvailable: Boolean? = null,
		@SerializedName("emailEnabled") val emailEnabled: Boolean? = null,
		@SerializedName("guid") val guid: String? = null,
		@SerializedName("name") val name: String? = null,
		@SerializedName("pushAvailable") val pushAvailable: Boolean? = null,
		@SerializedName("pushEnabled") val pushEnabled: Boolean? = null,
		@SerializedName("smsAvailable") val smsAvailable: Boolean? = null,
		@SerializedName("smsEnabled") val smsEnabled: Boolean? = null,
		@SerializedName("subtitle") val subtitle: String? = null
) {
	data class AlertPreference(
			@SerializedName("available") val available: Boolean? = null,
			@SerializedName("enabled") val enabled: Boolean? = null,
			@SerializedName("preference") val preference: String? = null,
			@SerializedName("preferenceName") val preferenceName: String? = null
	)
}
