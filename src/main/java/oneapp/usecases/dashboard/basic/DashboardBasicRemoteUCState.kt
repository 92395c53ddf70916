/*
 * Holds a snapshot of which basic remote commands the selected vehicle supports, along with
 * loading and error fields, and exposes it through ClimateSnapshot. Two derived getters combine
 * the flags. One reports whether any extra command is on. The other requires an activated display,
 * the remote service and one basic command. The ClimateSnapshot overrides return these flags and
 * derived values under the interface's names, so a copy() with new flags changes what readers of
 * the interface see.
 */
package oneapp.usecases.dashboard.basic

import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.climate.ClimateType
import oneapp.utilsnative.extensions.empty
import evnonor.ClimateSnapshot

/**
 * Every field has a default, so a bare constructor call gives a non-loading, error-free state with
 * all commands off, an UNKNOWN display and the basic climate type.
 */
data class DashboardBasicRemoteUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val hazardLightsEnabled: Boolean = false,
    val doorLockUnlockEnabled: Boolean = false,
    val climateEnabled: Boolean = false,
    val alviRaDisplay: VehicleGeneral.RemoteDisplayStatus = VehicleGeneral.RemoteDisplayStatus.UNKNOWN,
    val alviRaService: Boolean = false,
    val selectedVehicleVIN: String = String.empty(),
    override val climateStatus: ClimateStatus? = null,
    val withLoading: Boolean = false,
    override val climateType: ClimateType = ClimateType.BasicClimateType.instance,
    val headlightsEnabled: Boolean = false,
    val hornEnabled: Boolean = false,
    val lockTrunkEnabled: Boolean = false,
    val unlockTrunkEnabled: Boolean = false,
    val buzzerEnabled: Boolean = false,
    val powerWindowsEnabled: Boolean = false,
    val scheduleEnabled: Boolean = false,
    val isStellantis: Boolean = false
) : ClimateSnapshot {

    // True when any command beyond hazard lights, door lock and climate is enabled
    val hasExtraRemoteActions: Boolean
        get() = headlightsEnabled || hornEnabled || lockTrunkEnabled || unlockTrunkEnabled || buzzerEnabled || powerWindowsEnabled

    // Basic remote needs an activated display, the remote service and at least one basic command
    val isBasicRemoteAvailable: Boolean
        get() = alviRaDisplay == VehicleGeneral.RemoteDisplayStatus.ACTIVATED && alviRaService &&
            (hazardLightsEnabled || doorLockUnlockEnabled || climateEnabled)

    // The basic remote screen reads the fields through the ClimateSnapshot names.
    override val isClimateOn: Boolean get() = isBasicRemoteAvailable
    /**
     * With only hornEnabled set, isLocked and isTrunkOpen are true, while isClimateOn stays false
     * because hazard lights, door lock and climate are all off.
     */
    override val isLocked: Boolean get() = hasExtraRemoteActions
    override val isHoodOpen: Boolean get() = climateEnabled
    override val isWindowOpen: Boolean get() = hazardLightsEnabled
    override val isAlarmOn: Boolean get() = doorLockUnlockEnabled
    override val isChargingOn: Boolean get() = headlightsEnabled
    override val isTrunkOpen: Boolean get() = hornEnabled
    override val isFlashing: Boolean get() = lockTrunkEnabled
    override val isEngineOn: Boolean get() = unlockTrunkEnabled
    override val isDoorOpen: Boolean get() = buzzerEnabled
    override val isHornOn: Boolean get() = powerWindowsEnabled
    override val isHazardOn: Boolean get() = withLoading
    override val statusText: String get() = selectedVehicleVIN
    override val isPreconditioning: Boolean get() = isStellantis
}
