/*
 * Checks whether a vehicle's list of extended capabilities, remote service capabilities or
 * features contains every given value. Each check comes as an extension function and as a plain
 * function that takes the list first.
 */
package app.vehicle.capability

import oneapp.domain.dto.vehicle.VehicleFeatures

/**
 * Uses containsAll, so the order and duplicates of the arguments do not matter, and passing no
 * arguments gives true.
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

/**
 * The same checks with the list passed first, as the legacy model mappers call them.
 */
@JvmName("containsAllExtendedCapabilitiesOf")
public fun containsAllExtendedCapabilities(
    list: List<VehicleFeatures.ExtendedCapability>,
    vararg capabilities: VehicleFeatures.ExtendedCapability,
): Boolean = list.containsAllExtendedCapabilities(*capabilities)

/**
 * Each plain function compiles to the same JVM signature as its extension twin, a list plus an
 * array, so a distinct JvmName avoids the clash.
 */
@JvmName("containsAllRemoteServiceCapabilitiesOf")
public fun containsAllRemoteServiceCapabilities(
    list: List<VehicleFeatures.RemoteServiceCapability>,
    vararg capabilities: VehicleFeatures.RemoteServiceCapability,
): Boolean = list.containsAllRemoteServiceCapabilities(*capabilities)

@JvmName("containsAllFeaturesOf")
public fun containsAllFeatures(
    list: List<VehicleFeatures.Feature>,
    vararg features: VehicleFeatures.Feature,
): Boolean = list.containsAllFeatures(*features)
