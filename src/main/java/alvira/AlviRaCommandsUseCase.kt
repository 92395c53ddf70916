/*
 * Declares a use case whose invoke streams VehicleStatusUseCase states as a Flow.
 */
package alvira

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface AlviRaCommandsUseCase : UseCase {
  public operator fun invoke(): Flow<VehicleStatusUseCase>
}
