/*
 * Use case that takes a nickname and a VIN and streams VehicleCapabilityProvider state in return.
 */
package app.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleNicknameUseCase : UseCase {
    fun renameVehicle(nickName: String, vin: String): Flow<VehicleCapabilityProvider>
}
