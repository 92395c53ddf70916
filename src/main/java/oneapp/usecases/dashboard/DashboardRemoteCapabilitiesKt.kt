package oneapp.usecases.dashboard

import app.vehicle.capability.containsAllExtendedCapabilities
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleFeatures

/**
 * The dashboard remote cards show the hazard lights and door lock controls only for a vehicle
 * whose extended capabilities list them; a missing aggregator or feature set counts as disabled.
 */
fun VehicleAggregator?.isHazardLightsEnabled(): Boolean =
    this?.features?.extendedCapabilities?.containsAllExtendedCapabilities(VehicleFeatures.ExtendedCapability.HAZARD) == true

fun VehicleAggregator?.isDoorLockUnlockEnabled(): Boolean =
    this?.features?.extendedCapabilities?.containsAllExtendedCapabilities(VehicleFeatures.ExtendedCapability.LOCK_UNLOCK) == true
