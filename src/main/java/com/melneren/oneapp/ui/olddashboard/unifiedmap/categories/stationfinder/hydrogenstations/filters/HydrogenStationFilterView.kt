/*
 * Defines the contract for the hydrogen station filter control: observable visibility and enabled
 * flags with matching setters, a handler for a chosen filter entry, and a single-delivery event
 * stream through which toggles and filter results reach observers.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters

import callbacks2.ReadyListener
import app.bridevio.FilterState
import app.bridevio.MapFilter
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface HydrogenStationFilterView : ReadyListener {
    val visibleObservable: ObservableFieldKt<Boolean>
    val enabledObservable: ObservableFieldKt<Boolean>
    val events: SingleLiveEvent<FilterEvent>

    fun setVisible(visible: Boolean)
    fun setEnabled(enabled: Boolean)
    fun onEntrySelected(entryData: FilterState.HydrogenStations)

    sealed class FilterEvent {
        class FilterToggled(val isEnabled: Boolean): FilterEvent()
        class FilterResultReceived(val resultData: MapFilter): FilterEvent()
        // Only this class can assign result, and its protected constructor leaves construction to
        // code inside the sealed hierarchy.
        class FilterResultHolder protected constructor(): FilterEvent() {
            var result: MapFilter? = null
                private set
        }
    }
}
