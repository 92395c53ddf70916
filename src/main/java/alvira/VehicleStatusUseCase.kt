/*
 * Is a UseCaseState rather than a UseCase, and exposes a nullable VehicleStatus;
 * AlviRaCommandsUseCase streams it.
 */
package alvira

import oneapp.domain.dto.vehicle.remote.VehicleStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleStatusUseCase : UseCaseState {
  val vehicleStatus: VehicleStatus?
}
