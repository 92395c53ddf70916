/*
 * Use case invoked with no arguments that produces a stream of VehicleStatusUseCase states.
 */
package app.garage.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleStreamUseCase : UseCase {
    operator fun invoke(): Flow<VehicleStatusUseCase>
}
