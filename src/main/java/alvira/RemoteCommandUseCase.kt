/*
 * Declares a use case whose invoke streams VehicleIdentity states, each carrying a nullable name.
 */
package alvira

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface RemoteCommandUseCase : UseCase {
  public operator fun invoke(): Flow<VehicleIdentity>
}
