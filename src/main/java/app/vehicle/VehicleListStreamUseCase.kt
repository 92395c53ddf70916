/*
 * Use case whose no-argument invoke() streams OdometerProvider state.
 */
package app.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleListStreamUseCase : UseCase {
    operator fun invoke(): Flow<OdometerProvider>
}
