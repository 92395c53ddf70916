/*
 * Extends the engine refresh use case with invoke and statusFlow, each returning a flow of
 * VehicleStatus.
 */
package vehicle.status

import dashboard.usecase.EngineRefreshUseCase
import kotlinx.coroutines.flow.Flow

interface VehicleStatusUseCase : EngineRefreshUseCase {

    operator fun invoke(): Flow<VehicleStatus>

    fun statusFlow(): Flow<VehicleStatus>
}
