/*
 * Exposes two ClimateSnapshot flows, via invoke() and observeStatuses(), on top of
 * EngineRefreshUseCase.
 */
package evnonor

import dashboard.usecase.EngineRefreshUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Streams [ClimateSnapshot] updates.
 */
interface VehicleAggregatorStreamUseCase : EngineRefreshUseCase {
    operator fun invoke(): Flow<ClimateSnapshot>

    fun observeStatuses(): Flow<ClimateSnapshot>
}
