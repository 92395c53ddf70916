package vehicle.features

/**
 * Marks a feature that is enabled by its flag alone, without a vehicle presence check.
 */
interface FlagFeature
