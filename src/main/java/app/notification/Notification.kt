package app.notification

import oneapp.domain.dto.notification.NotificationCategory
import org.joda.time.DateTime

/**
 * The notification model with date & time as DateTime.
 */
data class Notification(
    val category: NotificationCategory?,
    val displayCategory: String?,
    val iconUrl: String?,
    val isRead: Boolean?,
    val vin: String?,
    val message: String?,
    val messageId: String?,
    val notificationDate: DateTime?,
    val readTimestamp: DateTime?,
    val status: String?,
    val title: String?,
    val type: String?)
