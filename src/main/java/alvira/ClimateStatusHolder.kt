/*
 * State type exposing a nullable ClimateStatus, which VehicleUpdateUseCase.refreshData emits.
 */
package alvira

import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ClimateStatusHolder : UseCaseState {
  val status: ClimateStatus?
}
