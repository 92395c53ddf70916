/*
 * Use case whose no-argument invoke() streams VehicleInfoProvider state.
 */
package app.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleStreamUseCase : UseCase {
    operator fun invoke(): Flow<VehicleInfoProvider>
}
