package oneapp.domain.appfeatures

/**
 * Vehicle specific feature presence status for specific feature.
 */
enum class VehicleFeaturePresence {
  ENABLED,
  DISABLED,
  /**
   * isFeatureEnabled skips the presence check for UNKNOWN and passes only a FlagFeature.
   */
  UNKNOWN,
}
