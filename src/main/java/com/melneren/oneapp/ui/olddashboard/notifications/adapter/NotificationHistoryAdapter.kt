/*
 * Feeds notification history rows into a recycler list. The diff callback turns an update between
 * two history item entries into a set of payloads. onBindViewHolder hands each payload to the
 * row's holder for a partial update, and falls back to the base adapter's full bind when there is
 * none. onCreateViewHolder fetches the row's view model from the dependency scope behind the
 * parent's context, then wraps it with a binding in a holder.
 */
package com.melneren.oneapp.ui.olddashboard.notifications.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.koin2.getScope
import notifications.NotificationItemWrapper
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class NotificationHistoryAdapter : UniversalAdapter<NotificationItemWrapper>(ItemDiffCallback()) {

	/**
	 * Names the kind of partial update a row should apply; as a data class, equal types compare
	 * equal, so a payload set holds each type once.
	 */
	data class Payload(val type: NotificationHistoryItemType)

	private class ItemDiffCallback : UniversalDiffCallback<NotificationItemWrapper>() {
		/**
		 * Returns a non-empty payload set, or null, which makes the list bind without payloads.
		 * Example: two wrappers both holding NotificationHistoryItemEntry give a set with the
		 * GENERAL payload; if either holds another entry kind, the result is null.
		 */
		override fun getChangePayload(
			oldItem: NotificationItemWrapper,
			newItem: NotificationItemWrapper
		): Any? = mutableSetOf<Payload>().apply {
			val oldEntry = oldItem.item
			val newEntry = newItem.item
			if (newEntry is NotificationHistoryEntry.NotificationHistoryItemEntry &&
				oldEntry is NotificationHistoryEntry.NotificationHistoryItemEntry
			) {
				add(Payload(NotificationHistoryItemType.GENERAL))
			}
		}.takeUnless {
			it.isEmpty()
		}
	}

	private fun createViewModel(parent: ViewGroup, viewType: Int): NotificationHistoryItemBaseVM {
		// viewType picks a kind by ordinal; a value outside 0 until size, such as -1, falls back
		// to GENERAL.
		val types = NotificationHistoryItemType.values()
		val type =
			if (viewType >= 0 && viewType < types.size) types[viewType]
			else NotificationHistoryItemType.GENERAL
		return when (type) {
			NotificationHistoryItemType.GENERAL -> {
				// Wrapper contexts are unwrapped one level only, and the cast of their base
				// context throws if it is not ComponentCallbacks.
				val context: Context = parent.context
				// The dependency scope is reached through the component callbacks behind the context
				val callbacks: ComponentCallbacks = when (context) {
					is ComponentCallbacks -> context
					is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
					is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
					is ContextWrapper -> context.baseContext as ComponentCallbacks
					else -> throw TypeCastException(
						"Context ${context.javaClass} cannot be cast to ComponentCallbacks"
					)
				}
				// Asks the scope for a NotificationHistoryItemGeneralVM with no qualifier and no
				// parameters.
				callbacks.getScope()
					.get(NotificationHistoryItemGeneralVM::class, null, null)
			}
		}
	}

	override fun onBindViewHolder(
		holder: UniversalViewHolder<NotificationItemWrapper>,
		position: Int,
		payloads: MutableList<Any>
	) {
		// An empty payload list means a full bind through the base adapter.
		if (payloads.isNotEmpty()) {
			// Only the first non-empty set of payloads is applied
			val payload = payloads.firstOrNull {
				it is Set<*> && it.isNotEmpty()
			} as? Set<*>
			if (payload != null) {
				payload.forEach {
					// True means the view model applied the payload itself. False makes the holder
					// do a full bindItem with the current item. Null, when the holder is not a
					// NotificationHistoryItemVH, defers to the base adapter.
					when ((holder as? NotificationHistoryItemVH)?.shouldUpdate(
						items[position],
						it as Payload
					)) {
						false -> (holder as NotificationHistoryItemVH).bindItem(items[position])
						null -> super.onBindViewHolder(holder, position, payloads)
						true -> return@forEach
					}
				}

			} else {
				// Payloads are present but none is a non-empty set, so the base adapter binds the
				// row.
				super.onBindViewHolder(holder, position, payloads)
			}
		} else {
			super.onBindViewHolder(holder, position, payloads)
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): UniversalViewHolder<NotificationItemWrapper> {
		// The view model builds the binding from parent and becomes the holder's view model.
		with(createViewModel(parent, viewType)) {
			return NotificationHistoryItemVH(
				createBinding(parent),
				this
			)
		}
	}
}
