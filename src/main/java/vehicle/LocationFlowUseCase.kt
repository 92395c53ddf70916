/*
 * Use case invoked as a function to get a stream of VehicleLocationState.
 */
package vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface LocationFlowUseCase : UseCase {
    operator fun invoke(): Flow<VehicleLocationState>
}
