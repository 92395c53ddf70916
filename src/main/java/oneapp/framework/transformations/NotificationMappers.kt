/*
 * Extension functions convert notification data between network payloads, the badge database
 * entity and domain models, and also convert domain preferences back into payloads. Nested lists
 * are converted element by element with the matching single-item mapper. Response-level mappers
 * keep a null payload as null instead of turning it into an empty list.
 */
package oneapp.framework.transformations

import app.notification.MarkAllAsReadRequest
import app.notification.MarkNotificationAsRead
import app.notification.Notification2
import app.notification.NotificationPreference
import app.notification.NotificationsForVin
import oneapp.domain.dto.notification.NotificationCategory
import oneapp.framework.db.entities.notification.NotificationBadgeEntity
import oneapp.framework.network.models.MarkNotificationAsReadRequest
import oneapp.framework.network.models.NotificationHistoryPayload
import oneapp.framework.network.models.NotificationHistoryResponse
import oneapp.framework.network.models.NotificationPreferencesPayload
import oneapp.framework.network.models.NotificationPreferencesResponse

/**
 * The raw category key is resolved through NotificationCategory.fromKey, while every other field
 * is copied unchanged.
 */
fun NotificationHistoryPayload.Notification.toDomainNotification() = Notification2(
    category = NotificationCategory.fromKey(category),
    displayCategory = displayCategory,
    iconUrl = iconUrl,
    isRead = isRead,
    vin = vin,
    message = message,
    messageId = messageId,
    notificationDate = notificationDate,
    readTimestamp = readTimestamp,
    status = status,
    title = title,
    type = type
)

/**
 * This is the reverse of toPayloadAlertPreference, and the same four fields are copied each way,
 * so a round trip keeps them.
 */
fun NotificationPreferencesPayload.AlertPreference.toDomainAlertPreference() =
    NotificationPreference.AlertPreference(
        available = available,
        enabled = enabled,
        preference = preference,
        preferenceName = preferenceName
    )

/**
 * Alert preferences are mapped one by one, so an empty payload list gives an empty domain list.
 */
fun NotificationPreferencesPayload.toDomainPreferences() =
    NotificationPreference(
        alertPreferences = alertPreferences.map(NotificationPreferencesPayload.AlertPreference::toDomainAlertPreference),
        capability = capability,
        emailAvailable = emailAvailable,
        emailEnabled = emailEnabled,
        guid = guid,
        name = name,
        pushAvailable = pushAvailable,
        pushEnabled = pushEnabled,
        smsAvailable = smsAvailable,
        smsEnabled = smsEnabled,
        subtitle = subtitle
    )

/**
 * Notifications stay grouped under the payload's vin, one NotificationsForVin per payload entry.
 */
fun NotificationHistoryPayload.toDomainNotificationHistory() =
    NotificationsForVin(
        vin = vin,
        notifications = notifications.map(NotificationHistoryPayload.Notification::toDomainNotification)
    )

/**
 * Only the unread count is kept, and toEntity below builds the entity back from that same count.
 */
fun NotificationBadgeEntity.toDomainBadge() =
    MarkAllAsReadRequest(unreadCount = unreadNotificationCount)

/**
 * A null payload returns null, while an empty payload returns an empty list.
 */
fun NotificationHistoryResponse.toDomainHistoryList(): List<NotificationsForVin>? =
    payload?.map { it.toDomainNotificationHistory() }

fun NotificationPreferencesResponse.toDomainPreferencesList(): List<NotificationPreference>? =
    payload?.map { it.toDomainPreferences() }

fun MarkAllAsReadRequest.toEntity() = NotificationBadgeEntity(
    unreadNotificationCount = unreadCount
)

/**
 * Null message ids are dropped, so for example [a, null, b] is sent as [a, b], and all-null ids
 * give an empty list.
 */
fun MarkNotificationAsRead.toRequest() = MarkNotificationAsReadRequest(
    guid = guid,
    messageIds = messageIds.filterNotNull()
)

fun NotificationPreference.AlertPreference.toPayloadAlertPreference() =
    NotificationPreferencesPayload.AlertPreference(
        available = available,
        enabled = enabled,
        preference = preference,
        preferenceName = preferenceName
    )

fun NotificationPreference.toPayloadPreferences() =
    NotificationPreferencesPayload(
        alertPreferences = alertPreferences.map(NotificationPreference.AlertPreference::toPayloadAlertPreference),
        capability = capability,
        emailAvailable = emailAvailable,
        emailEnabled = emailEnabled,
        guid = guid,
        name = name,
        pushAvailable = pushAvailable,
        pushEnabled = pushEnabled,
        smsAvailable = smsAvailable,
        smsEnabled = smsEnabled,
        subtitle = subtitle
    )
