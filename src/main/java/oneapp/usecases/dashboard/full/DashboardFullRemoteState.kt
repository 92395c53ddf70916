/*
 * Holds one immutable snapshot of the remote-control flags for a vehicle and presents them through
 * the VehicleStatus interface. The eighteen constructor values are stored as given. Most interface
 * properties return a single stored flag, while isLocked and isClimateOn combine several of them.
 * equals, hashCode and toString all cover the same eighteen values, so two snapshots are equal
 * only when every value matches. Adding a constructor value means updating all three.
 */
package oneapp.usecases.dashboard.full

import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.climate.ClimateType
import oneapp.utilsnative.extensions.empty
import vehicle.status.VehicleStatus

/**
 * Every parameter has a default, so a no-argument instance has no errors, an UNKNOWN display
 * status, an empty VIN, a null climateStatus, the default climate type and every Boolean false.
 */
class DashboardFullRemoteState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    private val loading: Boolean = false,
    private val hazardLightsEnabled: Boolean = false,
    private val doorLockUnlockEnabled: Boolean = false,
    private val climateEnabled: Boolean = false,
    private val alviRaDisplay: VehicleGeneral.RemoteDisplayStatus = VehicleGeneral.RemoteDisplayStatus.UNKNOWN,
    private val alviRaService: Boolean = false,
    private val selectedVehicleVIN: String = String.empty(),
    private val withLoading: Boolean = false,
    override val climateStatus: ClimateStatus? = null,
    private val scheduleEnabled: Boolean = false,
    override val climateType: ClimateType = ClimateType.DefaultClimateType.instance,
    private val headlightsEnabled: Boolean = false,
    private val hornEnabled: Boolean = false,
    private val lockTrunkEnabled: Boolean = false,
    private val unlockTrunkEnabled: Boolean = false,
    private val buzzerEnabled: Boolean = false,
    private val powerWindowsEnabled: Boolean = false,
) : VehicleStatus {

    fun getAlviRaDisplay() = alviRaDisplay

    fun isAlviRaService() = alviRaService

    /**
     * True when any of six getters is true. Those getters read headlightsEnabled, hornEnabled,
     * lockTrunkEnabled, unlockTrunkEnabled, buzzerEnabled and powerWindowsEnabled. With the
     * defaults all six are false, so the result is false. Setting only hornEnabled = true makes it
     * true.
     */
    override val isLocked: Boolean get() = isChargingOn || isTrunkOpen || isFlashing || isEngineOn || isDoorOpen || isHornOn

    override val isAlarmOn: Boolean get() = doorLockUnlockEnabled

    override val isEngineOn: Boolean get() = unlockTrunkEnabled

    /**
     * Returns the stored VIN string unchanged, which is empty when none was passed.
     */
    override val statusText: String get() = selectedVehicleVIN

    /**
     * Needs all three conditions: the display status is ACTIVATED, alviRaService is true, and at
     * least one of hazardLightsEnabled, doorLockUnlockEnabled or climateEnabled is true. For
     * example, ACTIVATED, service true and climateEnabled true gives true. The default UNKNOWN
     * status gives false whatever the other flags are.
     */
    override val isClimateOn: Boolean get() = getAlviRaDisplay() == VehicleGeneral.RemoteDisplayStatus.ACTIVATED && isAlviRaService() && (isWindowOpen || isAlarmOn || isHoodOpen)

    override val isClimateEnabled: Boolean get() = scheduleEnabled

    override val isDoorOpen: Boolean get() = buzzerEnabled

    /**
     * Reads withLoading, which is a separate flag from the loading value behind isLoading.
     */
    override val isHazardOn: Boolean get() = withLoading

    /**
     * Compares every constructor value in turn and returns false at the first mismatch. The check
     * must stay in step with hashCode so that equal snapshots hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardFullRemoteState) return false

        if (errors != other.errors) return false
        if (loading != other.loading) return false
        if (hazardLightsEnabled != other.hazardLightsEnabled) return false
        if (doorLockUnlockEnabled != other.doorLockUnlockEnabled) return false
        if (climateEnabled != other.climateEnabled) return false
        if (alviRaDisplay != other.alviRaDisplay) return false
        if (alviRaService != other.alviRaService) return false
        if (selectedVehicleVIN != other.selectedVehicleVIN) return false
        if (withLoading != other.withLoading) return false
        if (climateStatus != other.climateStatus) return false
        if (scheduleEnabled != other.scheduleEnabled) return false
        if (climateType != other.climateType) return false
        if (headlightsEnabled != other.headlightsEnabled) return false
        if (hornEnabled != other.hornEnabled) return false
        if (lockTrunkEnabled != other.lockTrunkEnabled) return false
        if (unlockTrunkEnabled != other.unlockTrunkEnabled) return false
        if (buzzerEnabled != other.buzzerEnabled) return false
        if (powerWindowsEnabled != other.powerWindowsEnabled) return false

        return true
    }

    /**
     * Folds the values in the same order as equals, multiplying by 31 before each addition.
     */
    override fun hashCode(): Int {
        var result = errors.hashCode()
        result = 31 * result + loading.hashCode()
        result = 31 * result + hazardLightsEnabled.hashCode()
        result = 31 * result + doorLockUnlockEnabled.hashCode()
        result = 31 * result + climateEnabled.hashCode()
        result = 31 * result + alviRaDisplay.hashCode()
        result = 31 * result + alviRaService.hashCode()
        result = 31 * result + selectedVehicleVIN.hashCode()
        result = 31 * result + withLoading.hashCode()
        // A null climateStatus contributes 0, so an absent status still yields a stable hash.
        result = 31 * result + (climateStatus?.hashCode() ?: 0)
        result = 31 * result + scheduleEnabled.hashCode()
        result = 31 * result + climateType.hashCode()
        result = 31 * result + headlightsEnabled.hashCode()
        result = 31 * result + hornEnabled.hashCode()
        result = 31 * result + lockTrunkEnabled.hashCode()
        result = 31 * result + unlockTrunkEnabled.hashCode()
        result = 31 * result + buzzerEnabled.hashCode()
        result = 31 * result + powerWindowsEnabled.hashCode()
        return result
    }

    /**
     * This and the following getters each return one stored flag directly. Several of them feed
     * isLocked and isClimateOn.
     */
    override val isFlashing: Boolean get() = lockTrunkEnabled

    override val isChargingOn: Boolean get() = headlightsEnabled

    override val isHoodOpen: Boolean get() = climateEnabled

    override val isWindowOpen: Boolean get() = hazardLightsEnabled

    override val isTrunkOpen: Boolean get() = hornEnabled

    override val isHornOn: Boolean get() = powerWindowsEnabled


    override val isLoading: Boolean get() = loading


    /**
     * Prints every stored value, with loading shown under the label isLoading.
     */
    override fun toString(): String {
        return "DashboardFullRemoteUCState(" +
            "errors=$errors, " +
            "isLoading=$loading, " +
            "hazardLightsEnabled=$hazardLightsEnabled, " +
            "doorLockUnlockEnabled=$doorLockUnlockEnabled, " +
            "climateEnabled=$climateEnabled, " +
            "alviRaDisplay=$alviRaDisplay, " +
            "alviRaService=$alviRaService, " +
            "selectedVehicleVIN=$selectedVehicleVIN, " +
            "withLoading=$withLoading, " +
            "climateStatus=$climateStatus, " +
            "scheduleEnabled=$scheduleEnabled, " +
            "climateType=$climateType, " +
            "headlightsEnabled=$headlightsEnabled, " +
            "hornEnabled=$hornEnabled, " +
            "lockTrunkEnabled=$lockTrunkEnabled, " +
            "unlockTrunkEnabled=$unlockTrunkEnabled, " +
            "buzzerEnabled=$buzzerEnabled, " +
            "powerWindowsEnabled=$powerWindowsEnabled" +
            ")"
    }


}
