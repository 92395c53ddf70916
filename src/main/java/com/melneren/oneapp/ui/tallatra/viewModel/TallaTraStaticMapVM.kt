/*
 * Holds the observable static map state for a trip view: it starts as StateHolder.defaultState,
 * and each showTrip call builds a new state from the trip and its DAType, then replaces the old
 * one through setState.
 */
package com.melneren.oneapp.ui.tallatra.viewModel

import androidx.databinding.ObservableField
import com.melneren.oneapp.base.vm.UIViewModel
import app.viewmodel2.StateHolder
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.vehicle.DAType
import app.staticmap.StaticMapState

class TallaTraStaticMapVM : UIViewModel(),
    TripMapView {
    override val state: ObservableField<StaticMapState> = ObservableField(StateHolder.defaultState)

    override fun showTrip(tripItem: TripItem, daType: DAType) {
        val mapState = createTripMapState(tripItem, daType)
        setState(mapState)
    }
}
