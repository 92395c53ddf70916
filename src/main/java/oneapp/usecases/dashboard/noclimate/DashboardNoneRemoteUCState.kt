package oneapp.usecases.dashboard.noclimate

import app.usecase.vehicle.VehicleStatus
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.climate.ClimateType
import oneapp.utilsnative.extensions.empty

/**
 * Defaults describe a vehicle with every remote feature off, an empty VIN, an UNKNOWN remote
 * display status and the default climate type.
 */
data class DashboardNoneRemoteUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,

    val hazardLightsEnabled: Boolean = false,
    val doorLockUnlockEnabled: Boolean = false,
    val climateEnabled: Boolean = false,
    val alviRaDisplay: VehicleGeneral.RemoteDisplayStatus = VehicleGeneral.RemoteDisplayStatus.UNKNOWN,
    val alviRaService: Boolean = false,
    val selectedVehicleVIN: String = String.empty(),
    val withLoading: Boolean = false,
    override val climateType: ClimateType = ClimateType.DefaultClimateType.instance,
    val headlightsEnabled: Boolean = false,
    val hornEnabled: Boolean = false,
    val lockTrunkEnabled: Boolean = false,
    val unlockTrunkEnabled: Boolean = false,
    val buzzerEnabled: Boolean = false,
    val powerWindowsEnabled: Boolean = false,
) : VehicleStatus {
    /**
     * The VehicleStatus members are backed by fields with different names. For example, isHazardOn
     * reads withLoading and isEngineOn reads unlockTrunkEnabled.
     */
    override val isHazardOn: Boolean
        get() = withLoading
    override val isAlarmOn: Boolean
        get() = doorLockUnlockEnabled
    // True when any of the headlights, horn, trunk, buzzer or power window features is enabled.
    override val isLocked: Boolean
        get() = isChargingOn || isTrunkOpen || isFlashing || isEngineOn || isDoorOpen || isHornOn
    override val isWindowOpen: Boolean
        get() = hazardLightsEnabled
    override val isHoodOpen: Boolean
        get() = climateEnabled
    // As in the full and basic states: an activated display, the remote service and one basic command.
    override val isClimateOn: Boolean
        get() = alviRaDisplay == VehicleGeneral.RemoteDisplayStatus.ACTIVATED && alviRaService && (isWindowOpen || isAlarmOn || isHoodOpen)
    /**
     * Returns the selected VIN, which is empty by default.
     */
    override val statusText: String
        get() = selectedVehicleVIN
    override val isEngineOn: Boolean
        get() = unlockTrunkEnabled
    override val isChargingOn: Boolean
        get() = headlightsEnabled
    override val isTrunkOpen: Boolean
        get() = hornEnabled
    override val isDoorOpen: Boolean
        get() = buzzerEnabled
    override val isFlashing: Boolean
        get() = lockTrunkEnabled
    override val isHornOn: Boolean
        get() = powerWindowsEnabled
}
