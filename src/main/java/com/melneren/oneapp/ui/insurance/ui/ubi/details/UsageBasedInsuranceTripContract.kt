/*
 * Defines what the trip-details screen model exposes. Its adapter field holds the list adapter the
 * view hands in through bindAdapter. Its one-shot events report either an empty result or a loaded
 * trip for the map.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.details

import app.result.DataAdapter
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import app.ubi.trips.UbiTrip

interface UsageBasedInsuranceTripContract {

    sealed class Event {
        object Empty : Event()
        data class BindMapData(val trip: UbiTrip) : Event()
    }

    val events: SingleLiveEvent<Event>
    val adapterField: ObservableFieldKt<DataAdapter<CommonItemWrapper>>

    fun bindAdapter(adapter: DataAdapter<CommonItemWrapper>, tripId: String)
}
