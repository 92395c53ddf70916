/*
 * Declares a use case whose invoke returns a Flow of VehicleCommandResult states.
 */
package alvira

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleCommandUseCase : UseCase {
  public operator fun invoke(): Flow<VehicleCommandResult>
}
