/*
 * State type carrying a non-null AlviRaCommandMapWrapper, which VehicleStatusStreamUseCase's
 * invoke emits.
 */
package alvira

import oneapp.domain.dto.vehicle.remote.AlviRaCommandMapWrapper
import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleDataHolder : UseCaseState {
  val data: AlviRaCommandMapWrapper
}
