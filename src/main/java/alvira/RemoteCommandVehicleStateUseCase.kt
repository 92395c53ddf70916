/*
 * Declares a use case with two calls: updateVehicleState, which takes
 * RemoteCommandVehicleStateDetails and returns nothing, and invoke, which streams
 * RemoteCommandState values.
 */
package alvira

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails
import oneapp.domain.internal.bases.usecase.UseCase

interface RemoteCommandVehicleStateUseCase : UseCase {
  fun updateVehicleState(data: RemoteCommandVehicleStateDetails)

  public operator fun invoke(): Flow<RemoteCommandState>
}
