package oneapp.usecases.dashboard.basic

import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.climate.ClimateType
import oneapp.utilsnative.extensions.empty
import evnonor.ClimateSnapshot

/**
 * With every default both derived flags are false: the display status is UNKNOWN, the remote
 * service is off and no command is enabled. isBasicRemoteAvailable needs all three conditions; for
 * example ACTIVATED, remote service on and only climateEnabled gives true. scheduleEnabled,
 * isStellantis and climateType feed neither flag.
 */
data class DashboardBasicRemoteUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val hazardLightsEnabled: Boolean = false,
    override val doorLockUnlockEnabled: Boolean = false,
    override val climateEnabled: Boolean = false,
    val alviRaDisplay: VehicleGeneral.RemoteDisplayStatus = VehicleGeneral.RemoteDisplayStatus.UNKNOWN,
    val alviRaService: Boolean = false,
    override val selectedVehicleVIN: String = String.empty(),
    override val climateStatus: ClimateStatus? = null,
    override val withLoading: Boolean = false,
    override val climateType: ClimateType = ClimateType.BasicClimateType,
    override val headlightsEnabled: Boolean = false,
    override val hornEnabled: Boolean = false,
    override val lockTrunkEnabled: Boolean = false,
    override val unlockTrunkEnabled: Boolean = false,
    override val buzzerEnabled: Boolean = false,
    override val powerWindowsEnabled: Boolean = false,
    override val scheduleEnabled: Boolean = false,
    override val isStellantis: Boolean = false
) : ClimateSnapshot {

    // True when any command beyond hazard lights, door lock and climate is enabled
    override val hasExtraRemoteActions: Boolean
        get() = headlightsEnabled || hornEnabled || lockTrunkEnabled || unlockTrunkEnabled || buzzerEnabled || powerWindowsEnabled

    // Basic remote needs an activated display, the remote service and at least one basic command
    override val isBasicRemoteAvailable: Boolean
        get() = alviRaDisplay == VehicleGeneral.RemoteDisplayStatus.ACTIVATED && alviRaService &&
            (hazardLightsEnabled || doorLockUnlockEnabled || climateEnabled)
}
