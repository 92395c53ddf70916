/*
 * Holds the static map for a selected trip. onTripSelected builds markers and a route through
 * TripMapHost with the injected decoder, then publishes the result into state, which starts at
 * StateHolder.defaultState.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi

import androidx.databinding.ObservableField
import com.melneren.oneapp.base.vm.UIViewModel
import map2.GeoDecoder
import app.staticmap.StaticMapState
import app.ubi.trips.UbiTrip
import app.viewmodel2.StateHolder

class UsageBasedInsuranceStaticMapVM(
    private val geoJsonDecoder: GeoDecoder,
) : UIViewModel(), TripMapHost {
    override val state: ObservableField<StaticMapState> = ObservableField(StateHolder.defaultState)

    override val geoDecoder
        get() = geoJsonDecoder

    override fun onTripSelected(tripItem: UbiTrip) {
        setState(buildTripMap(tripItem))
    }
}
