/*
 * Declares a use case that takes a RemoteClimateControl and returns a Flow of ClimateControlResult
 * states.
 */
package alvira

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.RemoteClimateControl
import oneapp.domain.internal.bases.usecase.UseCase

interface ClimateControlUseCase : UseCase {
  fun sendClimateControl(data: RemoteClimateControl): Flow<ClimateControlResult>
}
