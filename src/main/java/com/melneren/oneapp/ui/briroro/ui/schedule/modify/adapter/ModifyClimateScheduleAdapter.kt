/*
 * Builds the rows of a screen for editing a climate schedule, where each row's view model comes
 * from the Koin scope of the hosting context and is wrapped in a view holder. The diff callback
 * marks an item that keeps its type with a set of type payloads. onBindViewHolder uses those
 * payloads to choose, per holder, between a full rebind, no work, or the base adapter's binding.
 * The private Context extension finds the scope by taking the context itself or its direct base
 * context as ComponentCallbacks.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager

import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemType.*

import kotlin.TypeCastException

import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

import app.koin2.getScope as componentScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ModifyClimateScheduleAdapter(
    private val fragmentManager: FragmentManager
) : UniversalAdapter<ModifyClimateScheduleItemWrapper>(DiffCallback()) {

    private fun createItemViewModel(parent: ViewGroup, viewType: Int): ModifyClimateScheduleItemBaseVM =
        when (ModifyClimateScheduleItemType.values().getOrElse(viewType) { ModifyClimateScheduleItemType.WEEKDAYS }) {
            TOGGLE -> parent.context.getScope().get<ModifyClimateScheduleItemToggleVM>()
            HEADER -> parent.context.getScope().get<ModifyClimateScheduleItemHeaderVM>()
            WEEKDAYS -> parent.context.getScope().get<ModifyClimateScheduleItemWeekdaysVM>()
            // Only the date-time row receives a constructor parameter, the adapter's
            // fragmentManager, passed through parametersOf.
            DATE_TIME -> parent.context.getScope().get<ModifyClimateScheduleItemDateTimeVM> { parametersOf(fragmentManager) }
            TEMPERATURE -> parent.context.getScope().get<ModifyClimateScheduleItemTemperatureVM>()
            BODY_HEADER -> parent.context.getScope().get<ModifyClimateScheduleItemBodyHeaderVM>()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<ModifyClimateScheduleItemWrapper> {
        val viewModel = createItemViewModel(parent, viewType)
        // The view model creates its own binding inflated against parent, so the holder and its
        // view model are paired from creation.
        return ModifyClimateScheduleItemVH(viewModel.createBinding(parent), viewModel)
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<ModifyClimateScheduleItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first non-empty Set among the payloads is used, and any other payload
            // objects are ignored on this path.
            val payloadList = payloads.find { it is Set<*> && it.isNotEmpty() }

            @Suppress("UNCHECKED_CAST")
            if (payloadList != null) {
                (payloadList as Set<ClimateScheduleTypePayload>).forEach {
                    // shouldUpdate returning false triggers a full bindItem, true leaves the
                    // holder untouched, and null, which happens only when the holder is not a
                    // ModifyClimateScheduleItemVH, defers to the base binding with every payload.
                    when ((holder as? ModifyClimateScheduleItemVH)?.shouldUpdate(items[position], it)) {
                        false -> (holder as ModifyClimateScheduleItemVH).bindItem(items[position])
                        null -> super.onBindViewHolder(holder, position, payloads)
                        true -> {}
                    }
                }
            } else super.onBindViewHolder(holder, position, payloads)
        } else super.onBindViewHolder(holder, position, payloads)
    }

    @StabilityInferred(parameters = 1)
    class DiffCallback : UniversalDiffCallback<ModifyClimateScheduleItemWrapper>() {
        override fun getChangePayload(oldItem: ModifyClimateScheduleItemWrapper, newItem: ModifyClimateScheduleItemWrapper): Any? {
            val payloads: MutableSet<ClimateScheduleTypePayload> = mutableSetOf()

            val old = oldItem.item
            val new = newItem.item

            // A payload is produced only when the type is unchanged, so HEADER to HEADER yields
            // {Payload(HEADER)}. A type change returns null, which under DiffUtil means a full
            // rebind.
            if (new.type == old.type) {
                payloads.add(ClimateScheduleTypePayload(new.type))
            }

            return payloads.takeIf { it.isNotEmpty() }
        }
    }

    @StabilityInferred(parameters = 1)
    data class ClimateScheduleTypePayload(
        val type: ModifyClimateScheduleItemType
    ) {
        override fun toString(): String = "Payload(type=$type)"
    }
}

// Resolves the Koin scope from the ComponentCallbacks behind this context.
private fun Context.getScope(): Scope {
    // The context, or its direct base context, must implement ComponentCallbacks. Otherwise the
    // cast throws, or an unrelated context type raises TypeCastException.
    val callbacks: ComponentCallbacks = when (this) {
        is ComponentCallbacks -> this
        is ContextThemeWrapper -> baseContext as ComponentCallbacks
        is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
        is ContextWrapper -> baseContext as ComponentCallbacks
        else -> throw TypeCastException("Context $javaClass cannot be cast to ComponentCallbacks")
    }
    return callbacks.componentScope()
}
