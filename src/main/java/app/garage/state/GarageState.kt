/*
 * Models garage states: empty with an error flag, a list of vehicles, or one vehicle that may be
 * null.
 */
package app.garage.state

import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import oneapp.domain.dto.garage.OrdersList

sealed class GarageState {
    data class Empty(val isError: Boolean) : GarageState()

    class VehicleListState(val data: List<VehicleInfo>) : GarageState()

    class SingleVehicleState(val data: OrdersList.VOTVehicle?) : GarageState()
}
