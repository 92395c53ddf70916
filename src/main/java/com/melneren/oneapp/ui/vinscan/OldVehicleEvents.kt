/*
 * Declares two events: one carries an optional VehicleDetail for the old vehicle, and Reset
 * carries nothing.
 */
package com.melneren.oneapp.ui.vinscan

import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail

interface OldVehicleEvents {
    sealed class Event2 {
        data class SetOldVehicleDetails(val oldVehicle: VehicleDetail?) : Event2()
        object Reset: Event2()
    }
}
