/*
 * Adapts a notification history entry for a counted, identifiable list, deriving both its id and
 * its count from the entry's enum type.
 */
package notifications

import app.counter.CountableIdentifiable

import com.melneren.oneapp.ui.olddashboard.notifications.adapter.NotificationHistoryEntry

class NotificationItemWrapper(val item: NotificationHistoryEntry) : CountableIdentifiable {
    /**
     * Entries of the same type share one id.
     */
    override val id: Any
        get() = item.type
    private val viewType = item.type.ordinal
    override val count: Int get() {
        return viewType
    }
}
