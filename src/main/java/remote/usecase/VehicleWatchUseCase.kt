/*
 * Takes a VIN and a show flag, the same pair RemoteStatusState carries, and returns a
 * VehicleWatchResult Flow.
 */
package remote.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleWatchUseCase : UseCase {
    operator fun invoke(
        vehicleVin: String,
        canShow: Boolean,
    ): Flow<VehicleWatchResult>
}
