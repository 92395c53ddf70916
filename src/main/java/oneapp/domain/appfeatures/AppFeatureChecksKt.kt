package oneapp.domain.appfeatures

import vehicle.features.FeaturePresenceHolder
import vehicle.features.FlagFeature

/**
 * Digital Key is considered enabled if present in the vehicle or guest key sharing is enabled.
 */
public fun AppFeature.EvreZa?.isEnabledOrPresent(): Boolean {
  // Null or any state other than Enabled gives false. Guest sharing alone is enough even when the
  // vehicle reports DISABLED or UNKNOWN.
  return (this is AppFeature.EvreZa.Enabled && (presence == VehicleFeaturePresence.ENABLED || shareEvreZaGuest))
}

public val AppFeature.EvreZa?.isEvreZaActive: Boolean
  get() = this is AppFeature.EvreZa.Enabled && isEnabled

public val AppFeature.EvreZa?.isGuestSharingEnabled: Boolean
  get() = this is AppFeature.EvreZa.Enabled && shareEvreZaGuest

/**
 * Digital Key sharing is considered enabled if enabled for the app and present in the vehicle.
 */
public val AppFeature.EvreZa?.isNisEnabled: Boolean
  get() = this is AppFeature.EvreZa.Enabled && shareEvreZa && presence == VehicleFeaturePresence.ENABLED

/**
 * Digital Key is considered active if enabled both in mobile and vehicle.
 */
public val AppFeature.EvreZa?.isEnabledInMobileAndVehicle: Boolean
  get() = this is AppFeature.EvreZa.Enabled && isEnabled && presence == VehicleFeaturePresence.ENABLED

/**
 * Returns true if any of the Home Charging features is active.
 */
fun AppFeature.CalmeLio?.hasAnyActiveFeature(): Boolean {
  // A non-empty chargerLocationList counts as active even when every flag is false.
  return when (this) {
    is AppFeature.CalmeLio.Enabled ->
      isTormeVikEnabled
        || showCalmeLioServiceCard
        || isFindOutMoreEnabled
        || isChargingPowerSliderShown
        || showWelviVia
        || showFirmwareUpdate
        || ukRegulations
        || chargerLocationList.isNotEmpty()
    else -> false
  }
}

/**
 * A feature that is missing gives false. A known presence decides the result, but with
 * checkVehicleFeature false any known presence passes. Otherwise only a FlagFeature passes.
 */
public fun Set<AppFeature>.isFeatureEnabled(
  feature: FeatureKey,
  checkVehicleFeature: Boolean = true,
): Boolean {
  // Only the first entry with a matching key is checked.
  return this.find { it.key == feature }
    ?.run {
      when {
        this is FeaturePresenceHolder && presence != VehicleFeaturePresence.UNKNOWN -> {
          if (presence == VehicleFeaturePresence.ENABLED || !checkVehicleFeature) {
            // feature enabled, continue
          } else {
            // feature disabled
            return false
          }
        }

        this is FlagFeature -> {
          // flag feature, continue
        }

        else -> {
          // feature not known
          return false
        }
      }
      return true
    } ?: false
}

/**
 * A null or blank osbLocalServiceUrl means not ready, even for NMSC.
 */
public val AppFeature.OnlineServiceBooking.isNmscBookingReady: Boolean
  get() = serviceType == AppFeature.OnlineServiceBooking.ServiceType.NMSC &&
    osbLocalServiceUrl.isNullOrBlank().not()

/**
 * Null or any state other than Enabled gives false.
 */
public val AppFeature.CalmeLio?.isLatched: Boolean
  get() = (this as? AppFeature.CalmeLio.Enabled)?.isTormeVikEnabled ?: false

public val AppFeature.CalmeLio?.isEnabledFlag: Boolean
  get() = (this as? AppFeature.CalmeLio.Enabled)?.isFindOutMoreEnabled ?: false
