/*
 * Holds the notifications route path, a default variant named by String.empty, and two failure
 * reasons, one for fetching notifications and one for marking them as read.
 */
package oneapp.analytics.flows

import app.screen.FailureReason
import oneapp.utilsnative.extensions.empty

object NotificationsRoute {
    private val path = "/notifications"
    fun getPath() = path

    sealed class NotificationVariant(val variant: String) {
        object NotificationDefault : NotificationVariant(variant = String.empty)
    }

    /**
     * Each object supplies the id that FailureReason requires as a fixed hyphenated string, so a
     * failed call is reported under a stable name.
     */
    sealed class NotificationError : FailureReason {
        object FetchNotificationsFailed : NotificationError() {
            override val id: String = "fetch-notifications-failed"
        }

        object MarkNotificationsAsReadFailed : NotificationError() {
            override val id: String = "mark-notifications-as-read-failed"
        }
    }
}
