/*
 * Returns a Flow of status for a given vin and forceUpdate flag.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleStatusUseCase : UseCase {
    fun observeVehicleStatus(vin: String, forceUpdate: Boolean): Flow<VehicleStatus>
}
