/*
 * A use case whose invocation yields a stream of vehicle list states.
 */
package usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface FlowUseCase : UseCase {

    operator fun invoke(): Flow<VehicleListState>

}
