/*
 * Pairs a parameterless refresh trigger with default capability checks on a possibly null vehicle;
 * each check reads the vehicle's extended capabilities, and `== true` turns any null link in the
 * chain into false.
 */
package dashboard.usecase

import java.util.UUID
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability
import oneapp.domain.internal.bases.usecase.UseCase
import app.vehicle.capability.containsAllExtendedCapabilities

interface EngineRefreshUseCase : UseCase {

    /**
     * Each instance made without an explicit uuid gets a fresh random UUID, so two values with
     * equal withLoading still compare unequal.
     */
    data class EngineDataRefreshable(
        val withLoading: Boolean,
        val uuid: UUID = UUID.randomUUID()
    )

    fun refreshEngine()

    /**
     * Returns true only when containsAllExtendedCapabilities reports true for LOCK_UNLOCK.
     */
    fun isEngine(selectedVehicle: VehicleAggregator?): Boolean {
        return selectedVehicle?.features?.extendedCapabilities?.containsAllExtendedCapabilities(
            ExtendedCapability.LOCK_UNLOCK
        ) == true
    }

    /**
     * A vehicle reporting only VEHICLE_FINDER yields true; a null vehicle yields false.
     */
    fun isLightAvailable(selectedVehicle: VehicleAggregator?): Boolean {
        val isHazardAvailable = selectedVehicle?.features?.extendedCapabilities?.containsAllExtendedCapabilities(
            ExtendedCapability.HAZARD
        ) == true

        val isFinderAvailable = selectedVehicle?.features?.extendedCapabilities?.containsAllExtendedCapabilities(
            ExtendedCapability.VEHICLE_FINDER
        ) == true

        return isHazardAvailable || isFinderAvailable
    }
}
