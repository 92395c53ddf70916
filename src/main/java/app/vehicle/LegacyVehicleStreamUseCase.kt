/*
 * Deprecated use case whose no-argument invoke() streams LegacyVehicleAggregatorsProvider state.
 */
package app.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

@Deprecated(message = "only for legacy code - don't use")
interface LegacyVehicleStreamUseCase : UseCase {
    operator fun invoke(): Flow<LegacyVehicleAggregatorsProvider>
}
