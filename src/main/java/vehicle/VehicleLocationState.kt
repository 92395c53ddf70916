/*
 * Use case state that holds a vehicle location, which may be null.
 */
package vehicle

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleLocationState : UseCaseState {
    val location: oneapp.domain.dto.vehicle.VehicleLocation?
}
