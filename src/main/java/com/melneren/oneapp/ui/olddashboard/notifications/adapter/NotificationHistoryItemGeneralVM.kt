/*
 * Shows one notification through observable fields for a data-bound history row. bind fills in the
 * notification's message, a color and an icon chosen by category, the unread flag and a relative
 * date. The inflated layout reads these fields through its viewModel variable. shouldUpdate
 * rebinds for a GENERAL payload, so a partial update refreshes the same fields without a full
 * bind.
 */
package com.melneren.oneapp.ui.olddashboard.notifications.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.resources2.ColorResources
import com.melneren.oneapp.databinding.ItemNotificationHistoryBinding
import app.datetime.DateFormatter
import notifications.NotificationItemView
import notifications.NotificationItemWrapper
import oneapp.domain.dto.notification.NotificationCategory
import oneapp.utils.bases.binding.ObservableFieldKt
import app.res.DrawableIds
import app.resources.LayoutIds

class NotificationHistoryItemGeneralVM(
	private val dateTimeManager: DateFormatter
) : NotificationHistoryItemBaseVM(), NotificationItemView {
	@LayoutRes
	fun layoutResId(): Int = layoutId

	@LayoutRes
	override val layoutId = LayoutIds.item_notification_history

	override val text: ObservableFieldKt<String> = ObservableFieldKt()


	/**
	 * Interface fields backed by private ones under other names: subtitle is timeText, unread is
	 * read, and badgeCount is textColor.
	 */
	override val subtitle: ObservableFieldKt<String>
		get() = timeText

	private val timeText = ObservableFieldKt<String>()

	override val icon: ObservableInt = ObservableInt()

	override val unread: ObservableBoolean
		get() = read

	private val read = ObservableBoolean()

	override val badgeCount: ObservableInt
		get() = textColor

	private val textColor = ObservableInt()

	override fun bind(data: NotificationItemWrapper) {
		super.bind(data)
		// Wrappers that hold another entry kind only update data; all fields keep their earlier
		// values.
		val entry = data.item as? NotificationHistoryEntry.NotificationHistoryItemEntry ?: return
		text.set(entry.item.message)
		// Example: VEHICLE_STATUS_ALERT gets OA_systemError and oa_ic_warning; REMOTE_COMMAND gets
		// OA_blackHigh and oa_ic_remote; any other category gets OA_blackHigh and oa_ic_info.
		badgeCount.set(
			when (entry.item.category) {
				NotificationCategory.VEHICLE_STATUS_ALERT -> ColorResources.OA_systemError
				else -> ColorResources.OA_blackHigh
			}
		)
		icon.set(
			when (entry.item.category) {
				NotificationCategory.VEHICLE_STATUS_ALERT -> DrawableIds.oa_ic_warning
				NotificationCategory.REMOTE_COMMAND -> DrawableIds.oa_ic_remote
				else -> DrawableIds.oa_ic_info
			}
		)
		// An isRead of null counts as unread, so only an explicit true marks the row read.
		unread.set(entry.item.isRead != true)
		// With no date, the subtitle is cleared so this reused row shows no earlier text.
		entry.item.notificationDate?.let { dateTime ->
			subtitle.set(dateTimeManager.getRelativeDateWithTime(dateTime))
		} ?: subtitle.set("")
	}

	/**
	 * The last argument is false because the list attaches the row view itself.
	 */
	override fun inflateLayout(pParent: ViewGroup, @LayoutRes layoutId: Int): ViewDataBinding {
		return DataBindingUtil
			.inflate<ItemNotificationHistoryBinding>(
				LayoutInflater
					.from(pParent.context),
				layoutId,
				pParent,
				false
			).apply { viewModel = this@NotificationHistoryItemGeneralVM }
	}

	/**
	 * Returns only true or false, never null: true after rebinding for GENERAL, false for any
	 * other type, which makes the adapter call bindItem.
	 */
	override fun shouldUpdate(
		data: NotificationItemWrapper,
		payload: NotificationHistoryAdapter.Payload
	): Boolean? = if (payload?.type == NotificationHistoryItemType.GENERAL) {
		bind(data)
		true
	} else {
		false
	}
}
