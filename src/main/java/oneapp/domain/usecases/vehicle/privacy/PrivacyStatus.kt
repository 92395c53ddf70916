package oneapp.domain.usecases.vehicle.privacy

/** Privacy state of the car */
enum class PrivacyStatus {
  ENABLED, DISABLED, UNKNOWN;

  /**
   * UNKNOWN counts as not enabled, the same as DISABLED.
   */
  fun isEnabled() = this == ENABLED
}
