/*
 * Holds notification history as Gson maps it from JSON: a vin plus a list of notifications, each
 * field bound to the key named in its @SerializedName.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor, so omitted
 * keys leave an empty list and a null vin.
 */
data class NotificationHistoryPayload(
		@SerializedName("notifications") val notifications: List<Notification> = listOf(),
		@SerializedName("vin") val vin: String? = null
) {
	data class Notification(
			@SerializedName("category") val category: String? = null,
			@SerializedName("displayCategory") val displayCategory: String? = null,
			@SerializedName("iconUrl") val iconUrl: String? = null,
			@SerializedName("isRead") val isRead: Boolean? = null,
			@SerializedName("message") val message: String? = null,
			@SerializedName("messageId") val messageId: String? = null,
			@SerializedName("notificationDate") val notificationDate: DateTime? = null,
			@SerializedName("readTimestamp") val readTimestamp: DateTime? = null,
			@SerializedName("status") val status: String? = null,
			@SerializedName("title") val title: String? = null,
			@SerializedName("type") val type: String? = null,
			@SerializedName("vin") val vin: String? = null
	)
}
