package app.vehicle.capability

import oneapp.domain.dto.vehicle.VehicleFeatures

/**
 * Duplicates in the arguments or the list don't matter, and with no arguments the result is always
 * true.
 */
public fun List<VehicleFeatures.ExtendedCapability>.containsAllExtendedCapabilities(
    vararg capabilities: VehicleFeatures.ExtendedCapability,
): Boolean = containsAll(capabilities.toList())

public fun List<VehicleFeatures.RemoteServiceCapability>.containsAllRemoteServiceCapabilities(
    vararg capabilities: VehicleFeatures.RemoteServiceCapability,
): Boolean = containsAll(capabilities.toList())

public fun List<VehicleFeatures.Feature>.containsAllFeatures(
    vararg features: VehicleFeatures.Feature,
): Boolean = containsAll(features.toList())
