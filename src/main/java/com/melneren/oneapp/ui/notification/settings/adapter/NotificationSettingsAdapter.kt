/*
 * Binds the notification settings list, creating one of three item view models per row and reusing
 * it for partial updates. onCreateViewHolder maps the view type ordinal to a
 * NotificationSettingsItemType and resolves the matching view model through Koin from the parent's
 * context. PayloadDiffCallback emits a set of Payload entries when an old and new item have the
 * same kind, and onBindViewHolder hands each entry to the view holder's shouldUpdate. Items of
 * differing kinds produce no payload and take the base adapter's bind path.
 */
package com.melneren.oneapp.ui.notification.settings.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import notificationsettings.NotificationSettingsItemWrapper
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback
import org.koin.android.ext.android.get

class NotificationSettingsAdapter : UniversalAdapter<NotificationSettingsItemWrapper>(PayloadDiffCallback()) {

    /**
     * Handles only the first non-empty Set among the payloads; with no such set, or no payloads at
     * all, the base adapter binds the row.
     */
    override fun onBindViewHolder(holder: UniversalViewHolder<NotificationSettingsItemWrapper>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // The cast is unchecked, so only Payload entries should be placed in these sets.
            val partialPayloads = payloads.find { it is Set<*> && it.isNotEmpty() }?.let { it as Set<Payload> }
            if (partialPayloads != null) {
                partialPayloads.forEach {
                    // A true result means the view model consumed the payload and rebound itself;
                    // false asks the holder to bind the whole item; null means the holder is not a
                    // NotificationSettingsItemVH, so the base adapter binds it.
                    when ((holder as? NotificationSettingsItemVH)?.shouldUpdate(items[position], it)) {
                        true -> {
                            // Intentionally left blank
                        }
                        false -> {
                            (holder as? NotificationSettingsItemVH)?.bindItem(items[position])
                        }
                        null -> super.onBindViewHolder(holder, position, payloads)
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<NotificationSettingsItemWrapper> {
        val item = createItemVM(parent, viewType)
        // The binding is created by the same view model that the holder then keeps.
        return NotificationSettingsItemVH(item.createBinding(parent), item)
    }

    private fun createItemVM(parent: ViewGroup, viewType: Int): NotificationSettingsItemBaseVM {
        // The view type is used as an enum ordinal, so 1 yields SINGLE_TOGGLE; any value outside
        // 0..2 throws an index exception.
        val itemType = NotificationSettingsItemType.values()[viewType]
        return when (itemType) {
            NotificationSettingsItemType.TITLE_DESCRIPTION -> parent.context.toComponentCallbacks().get<NotificationSettingsItemTitleDescriptionVM>()
            NotificationSettingsItemType.SINGLE_TOGGLE -> parent.context.toComponentCallbacks().get<NotificationSettingsItemSingleToggleVM>()
            NotificationSettingsItemType.GROUP_TOGGLE -> parent.context.toComponentCallbacks().get<NotificationSettingsItemGroupToggleVM>()
        }
    }

    // Resolves the component used as the dependency scope owner, unwrapping themed context wrappers.
    private fun Context.toComponentCallbacks(): ComponentCallbacks =
        this as? ComponentCallbacks ?: when (this) {
            is ContextThemeWrapper -> baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
            is ContextWrapper -> baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${this::class.java} cannot be cast to ComponentCallbacks")
        }

    /**
     * Equality is by type alone, so a payload set holds at most one entry per item kind.
     */
    data class Payload(
        val type: NotificationSettingsItemType
    )

    private class PayloadDiffCallback : UniversalDiffCallback<NotificationSettingsItemWrapper>() {
        /**
         * Example: two SingleToggle items give {Payload(SINGLE_TOGGLE)}, while a SingleToggle
         * replaced by a GroupToggle gives an empty set, which is returned as null.
         */
        override fun getChangePayload(oldItem: NotificationSettingsItemWrapper, newItem: NotificationSettingsItemWrapper): Any? {
            val payload = mutableSetOf<Payload>()

            val newData = newItem.item
            val oldData = oldItem.item

            if (newData is NotificationSettingsItem.TitleDescription && oldData is NotificationSettingsItem.TitleDescription) {
                payload.add(Payload(NotificationSettingsItemType.TITLE_DESCRIPTION))
            }

            if (newData is NotificationSettingsItem.SingleToggle && oldData is NotificationSettingsItem.SingleToggle) {
                payload.add(Payload(NotificationSettingsItemType.SINGLE_TOGGLE))
            }

            if (newData is NotificationSettingsItem.GroupToggle && oldData is NotificationSettingsItem.GroupToggle) {
                payload.add(Payload(NotificationSettingsItemType.GROUP_TOGGLE))
            }

            return payload.ifEmpty { null }
        }

    }
}
