/*
 * State type exposing a nullable VehicleStatus plus an isCharging query that each implementation
 * must answer.
 */
package alvira

import oneapp.domain.dto.vehicle.remote.VehicleStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleStatusHolder : UseCaseState {
  val vehicleStatus: VehicleStatus?

  fun isCharging(): Boolean
}
