/*
 * Called as a function to stream VehicleStatus updates, on top of EngineRefreshUseCase.
 */
package app.usecase.vehicle

import dashboard.usecase.EngineRefreshUseCase
import kotlinx.coroutines.flow.Flow

public interface VehicleUseCase : EngineRefreshUseCase {
  public operator fun invoke(): Flow<VehicleStatus>
}
