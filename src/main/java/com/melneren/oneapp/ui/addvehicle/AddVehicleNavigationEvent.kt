/*
 * A closed set of add-vehicle navigation events: two carry data (a SearchVehicle, or a nullable
 * old VehicleDetail) and two are plain objects for closing or dismissing.
 */
package com.melneren.oneapp.ui.addvehicle

import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import oneapp.domain.dto.vehicle.SearchVehicle

sealed class AddVehicleNavigationEvent {
    data class ShowVehicleDetails(val vehicle: SearchVehicle) : AddVehicleNavigationEvent()
    object ClosePopupEvent : AddVehicleNavigationEvent()
    object DismissEvent : AddVehicleNavigationEvent()
    data class ShowOldVehicleDetails(val oldVehicle: VehicleDetail?) : AddVehicleNavigationEvent()
}
