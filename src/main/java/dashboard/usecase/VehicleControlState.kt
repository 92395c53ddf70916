/*
 * Flat state that combines the climate pair also found in ClimateUiState with independent Boolean
 * flags for engine, security, signals, openings, charging and hazard, plus a non-null status text.
 */
package dashboard.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.climate.ClimateType

interface VehicleControlState : UseCaseState {
    val climateType: ClimateType
    val isClimateOn: Boolean

    val isEngineOn: Boolean
    val isDoorOpen: Boolean
    val isLocked: Boolean
    val isAlarmOn: Boolean
    val isHornOn: Boolean
    val isFlashing: Boolean
    val isTrunkOpen: Boolean
    val isHoodOpen: Boolean
    val isWindowOpen: Boolean

    val statusText: String

    val isChargingOn: Boolean
    val isHazardOn: Boolean

}
