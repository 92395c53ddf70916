/*
 * Row kinds; the adapter maps a view type to a kind by ordinal.
 */
package com.melneren.oneapp.ui.olddashboard.notifications.adapter

enum class NotificationHistoryItemType {
	GENERAL,
}
