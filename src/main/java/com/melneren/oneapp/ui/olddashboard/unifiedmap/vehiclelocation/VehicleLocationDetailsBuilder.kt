/*
 * Builds the bottom-sheet detail list for a parked vehicle on top of the shared
 * UnifiedMapDetailsListCreator helpers. The caller passes a lambda with this builder as receiver,
 * and the lambda runs during construction, so every add call happens before the constructor
 * returns. Each add method returns the builder through apply, which lets the calls be chained
 * inside the lambda. The share data and the address line both come from
 * geocoderResult.formatAddressOrCoordinates on the vehicle location, so both show the same text
 * for the same inputs.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.vehiclelocation

import app.dashboard.bottomsheet.BottomSheetItem
import app.dashboard.bottomsheet.ItemWrapper
import app.domain.map.ShareData
import app.intents.MapNavigationActionConfig
import app.intents.ShareActionConfig
import app.units.UnitFormatter
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsListCreator
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsType
import geocoder.GeocoderResult
import geocoder.formatAddressOrCoordinates
import oneapp.utils.actions.ActionFrom

class VehicleLocationDetailsBuilder(
    builder: VehicleLocationDetailsBuilder.() -> Unit,
) : UnifiedMapDetailsListCreator() {

    /**
     * The superclass constructor has already finished when this init block runs, so the caller's
     * lambda can safely use the base creator's state.
     */
    init { builder() }

    fun addVehicleLocation(
        vehicleLocationState: VehicleLocationContract.LocationState2.VehicleLocation,
        geocoderResult: GeocoderResult?,
    ) = apply {

        // Navigation targets the vehicle's own coordinates and is tagged as coming from MY_CAR.
        val navigationConfig = MapNavigationActionConfig(
            vehicleLocationState.location,
            false,
            from = ActionFrom.MY_CAR,
        )
        // The vehicle alias is used as the shared place name.
        val shareConfig = ShareActionConfig(
            ShareData(
                vehicleLocationState.location,
                name = vehicleLocationState.alias,
                formattedAddress = geocoderResult.formatAddressOrCoordinates(vehicleLocationState.location),
            ),
            from = ActionFrom.MY_CAR,
        )

        // Navigate and Share go to withAction in a single list, with Navigate first.
        withAction(
            listOf(
                SheetEvent.Navigate(navigationConfig),
                SheetEvent.Share(
                    UnifiedMapDetailsType.VEHICLE_LOCATION,
                    shareConfig,
                ),
            ),
        )
    }

    fun addAddress(
        vehicleLocationState: VehicleLocationContract.LocationState2.VehicleLocation,
        userLocationState: MapViewModelContract.LatestUserLocationState,
        geocoderResult: GeocoderResult?,
        isAddressLoading: Boolean,
        valuesBasedOnUnitTypeManager: UnitFormatter,
    ) = apply {
        // The distance text is computed from the vehicle location to the user's latest known
        // location and formatted through the supplied UnitFormatter.
        this.withAddress(
            geocoderResult.formatAddressOrCoordinates(vehicleLocationState.location),
            getDistanceText(
                vehicleLocationState.location,
                userLocationState.location,
                valuesBasedOnUnitTypeManager,
            ),
            isAddressLoading,
        )
    }

    fun addLastUpdated(
        vehicleLocationState: VehicleLocationContract.LocationState2.VehicleLocation,
    ) = apply {
        // lastUpdatedDate is passed as is, including when it is null.
        addItemToList(
            ItemWrapper(BottomSheetItem.ParkTime(vehicleLocationState.lastUpdatedDate)),
        )
    }
}
