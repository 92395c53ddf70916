/*
 * Wraps a Notification2 as a history list entry; each entry kind reports the row type that shows
 * it.
 */
package com.melneren.oneapp.ui.olddashboard.notifications.adapter

import app.notification.Notification2

sealed class NotificationHistoryEntry {
	abstract val type: NotificationHistoryItemType

	class NotificationHistoryItemEntry(val item: Notification2) : NotificationHistoryEntry() {
		override val type = NotificationHistoryItemType.GENERAL
	}
}
