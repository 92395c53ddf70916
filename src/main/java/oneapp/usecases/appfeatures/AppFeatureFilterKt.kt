/*
 * Narrows a set of app features to what a given vehicle reports, using either its extended
 * capabilities or its feature list. Each public function hands off to a private filter that passes
 * every feature through a `when`, where the first matching branch wins, and collects the results
 * into a new set. A feature is either swapped for a Disabled variant of its type, copied with its
 * individual flags ANDed against vehicle support, or passed on unchanged. FeaturePresenceHolder
 * features are the exception: they are updated in place, so the caller's own objects change as
 * well. The result can be smaller than the input when several entries map to the same Disabled
 * value.
 */
package oneapp.usecases.appfeatures

import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey.ADVANCED_CONTROLS
import oneapp.domain.appfeatures.FeatureKey.BASIC_CLIMATE
import oneapp.domain.appfeatures.FeatureKey.DRIVING_ANALYTICS
import oneapp.domain.appfeatures.FeatureKey.ENHANCED_SECURITY_SYSTEM
import oneapp.domain.appfeatures.FeatureKey.FIND_MY_CAR
import oneapp.domain.appfeatures.FeatureKey.FULL_CLIMATE
import oneapp.domain.appfeatures.FeatureKey.GUEST_DRIVER_MODE
import oneapp.domain.appfeatures.FeatureKey.INSURANCE_SERVICES
import oneapp.domain.appfeatures.FeatureKey.MY_DESTINATIONS
import oneapp.domain.appfeatures.FeatureKey.PRIVACY_MODE
import oneapp.domain.appfeatures.FeatureKey.UNIFIED_MAP
import oneapp.domain.appfeatures.FeatureKey.WARNING_LIGHTS
import oneapp.domain.appfeatures.FeatureKey.WE_HYBRID
import vehicle.features.FeaturePresenceHolder
import oneapp.domain.appfeatures.VehicleFeaturePresence.DISABLED
import oneapp.domain.appfeatures.VehicleFeaturePresence.ENABLED
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.BUZZER
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.CLIMATE
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.ECONNECT_CLIMATE_CAPABLE
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.GUEST_DRIVER
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.HORN
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.LIGHTS
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.POWER_WINDOWS
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.START_STOP
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.STELLANTIS_CLIMATE_CAPABLE
import oneapp.domain.dto.vehicle.VehicleFeatures.ExtendedCapability.TRUNK_LOCK_UNLOCK
import oneapp.domain.dto.vehicle.VehicleFeatures.Feature.CONNECTED_INSURANCE
import oneapp.domain.dto.vehicle.VehicleFeatures.Feature.DRIVE_PULSE
import oneapp.domain.dto.vehicle.VehicleFeatures.Feature.ELECTRIC_PULSE
import oneapp.domain.dto.vehicle.VehicleFeatures.Feature.EV_CHARGE_STATION
import oneapp.domain.dto.vehicle.VehicleFeatures.Feature.HYBRID_PULSE
import oneapp.domain.dto.vehicle.VehicleFeatures.Feature.HYDROGEN_FUEL_STATION
import oneapp.domain.dto.vehicle.VehicleFeatures.Feature.HYDROGEN_PULSE
import oneapp.domain.dto.vehicle.VehicleFeatures.Feature.LAST_PARKED
import oneapp.domain.dto.vehicle.VehicleFeatures.Feature.MY_DESTINATION
import oneapp.domain.dto.vehicle.VehicleFeatures.Feature.PRIVACY
import oneapp.domain.dto.vehicle.VehicleFeatures.Feature.VEHICLE_DIAGNOSTIC
import vehicle.features.FlagFeature
import vehicle.features.toFeatures

/**
 * Looks only at ExtendedCapability entries; the Feature list is checked by
 * filterByVehicleFeatures, and neither function calls the other.
 */
fun filterByCapabilities(
  features: Set<AppFeature>,
  vehicleCapabilities: List<VehicleFeatures.ExtendedCapability>,
) = applyCapabilityFilters(features, vehicleCapabilities)

/**
 * Returns a new set, but may also mutate FeaturePresenceHolder instances held in the input set.
 */
fun filterByVehicleFeatures(
  features: Set<AppFeature>,
  vehicleFeatures: List<VehicleFeatures.Feature>,
) = applyVehicleFeatureFilters(features, vehicleFeatures)

/**
 * Features whose key has no branch here come back unchanged; an empty capability list disables
 * every keyed feature except ADVANCED_CONTROLS, whose flags all turn false.
 */
private fun applyCapabilityFilters(
  features: Set<AppFeature>,
  vehicleCapabilities: List<VehicleFeatures.ExtendedCapability>,
) = features
  .map { feature ->
    when {
      // For example, capabilities [START_STOP] replace guest driver mode with its Disabled variant
      // whatever its previous state.
      feature.key == GUEST_DRIVER_MODE -> with(vehicleCapabilities) {
        if (contains(GUEST_DRIVER)) {
          feature
        } else {
          AppFeature.GuestDriverMode.Disabled
        }
      }

      // Either capability is enough: [STELLANTIS_CLIMATE_CAPABLE] alone keeps the feature as it
      // was.
      feature.key == BASIC_CLIMATE -> with(vehicleCapabilities) {
        if (contains(START_STOP) || contains(STELLANTIS_CLIMATE_CAPABLE)) {
          feature
        } else {
          AppFeature.BasicClimate.Disabled
        }
      }

      // Kept when the vehicle has CLIMATE or ECONNECT_CLIMATE_CAPABLE; otherwise the BriroRo
      // Disabled value is returned.
      feature.key == FULL_CLIMATE -> with(vehicleCapabilities) {
        if (contains(CLIMATE) || contains(ECONNECT_CLIMATE_CAPABLE)) {
          feature
        } else {
          AppFeature.BriroRo.Disabled
        }
      }

      // Only the Enabled variant is copied; other ADVANCED_CONTROLS variants fall through
      // unchanged. A control stays on only if it was already on and the vehicle reports the
      // matching capability, e.g. horn on but HORN missing gives horn false. Trunk lock
      // and unlock both depend on TRUNK_LOCK_UNLOCK.
      feature.key == ADVANCED_CONTROLS && feature is AppFeature.AdvancedControls.Enabled -> feature.copy(
        lights = feature.lights && vehicleCapabilities.contains(LIGHTS),
        horn = feature.horn && vehicleCapabilities.contains(HORN),
        trunkLock = feature.trunkLock && vehicleCapabilities.contains(TRUNK_LOCK_UNLOCK),
        trunkUnlock = feature.trunkUnlock && vehicleCapabilities.contains(TRUNK_LOCK_UNLOCK),
        buzzer = feature.buzzer && vehicleCapabilities.contains(BUZZER),
        powerWindow = feature.powerWindow && vehicleCapabilities.contains(POWER_WINDOWS),
      )

      else -> feature
    }
  }
  .toSet()

/**
 * Branches are tested in order and the first match wins, so a feature caught by a key branch never
 * reaches the FeaturePresenceHolder check below.
 */
private fun applyVehicleFeatureFilters(
  features: Set<AppFeature>,
  vehicleFeatures: List<VehicleFeatures.Feature>,
) = features
  .map { feature ->
    when {
      // When LAST_PARKED is present, this branch does not match, so the feature goes on to the
      // later branches, including the FeaturePresenceHolder check.
      feature.key == FIND_MY_CAR && !vehicleFeatures.contains(LAST_PARKED) -> {
        AppFeature.FindMyCar.Disabled
      }

      // Disabled only when none of the enabled pulse types is supported; otherwise the next branches are checked
      feature.key == DRIVING_ANALYTICS && (feature as AppFeature.TallaTra).let { mTallaTra ->
        (!mTallaTra.hcEnabled || !vehicleFeatures.contains(HYBRID_PULSE)) &&
          (!mTallaTra.ecEnabled || !vehicleFeatures.contains(ELECTRIC_PULSE)) &&
          (!mTallaTra.daEnabled || !vehicleFeatures.contains(HYDROGEN_PULSE)) &&
          (!mTallaTra.daEnabled || !vehicleFeatures.contains(DRIVE_PULSE))
      } -> {
        // Any DRIVING_ANALYTICS feature that is not a TallaTra throws at the cast above. Example:
        // hcEnabled true, others false, vehicle lists only ELECTRIC_PULSE; the HYBRID_PULSE clause
        // is true because it is missing, the others are true because their flags are off, so the
        // result is Disabled. daEnabled gates both HYDROGEN_PULSE and DRIVE_PULSE.
        AppFeature.TallaTra.Disabled
      }

      // This branch matches every WARNING_LIGHTS feature, so such features never reach the
      // FeaturePresenceHolder branch.
      feature.key == WARNING_LIGHTS -> {
        if (feature !is FlagFeature || !vehicleFeatures.contains(VEHICLE_DIAGNOSTIC)) {
          AppFeature.DraveRia.Disabled
        } else {
          feature
        }
      }

      // With CONNECTED_INSURANCE present, the feature falls through to later branches.
      feature.key == INSURANCE_SERVICES && !vehicleFeatures.contains(CONNECTED_INSURANCE) -> {
        AppFeature.InsuranceServices.Disabled
      }

      // Only the Enabled variant is reshaped; other UNIFIED_MAP variants fall through.
      feature.key == UNIFIED_MAP && feature is AppFeature.UnifiedMap.Enabled -> {
        val isSpotForCarEnabled = vehicleFeatures.contains(LAST_PARKED)
        val isSpotForBatteryEnabled = vehicleFeatures.contains(EV_CHARGE_STATION)
        val isSpotForHydrogenEnabled = vehicleFeatures.contains(HYDROGEN_FUEL_STATION)

        // Each POI toggle stays on only if it was already on and the vehicle supports it, e.g.
        // isPOIChargingStationEnabled true without EV_CHARGE_STATION gives false. The availability
        // filter is copied without any vehicle check.
        feature.copy(
          isPOICarEnabled = feature.isPOICarEnabled && isSpotForCarEnabled,
          isPOIChargingStationEnabled = feature.isPOIChargingStationEnabled && isSpotForBatteryEnabled,
          isPOIHydrogenStationEnabled = feature.isPOIHydrogenStationEnabled && isSpotForHydrogenEnabled,
          isAvailabilityFilterEnabled = feature.isAvailabilityFilterEnabled,
        )
      }

      // Like the key branches around it, this one disables the feature only when the vehicle
      // feature is missing; otherwise it falls through.
      feature.key == MY_DESTINATIONS && !vehicleFeatures.contains(MY_DESTINATION) -> {
        AppFeature.AlbeLio.Disabled
      }

      // The key and the vehicle feature share a name, so the Feature enum constant is written out
      // in full.
      feature.key == ENHANCED_SECURITY_SYSTEM &&
        !vehicleFeatures.contains(VehicleFeatures.Feature.ENHANCED_SECURITY_SYSTEM) -> {
        AppFeature.EnhancedSecuritySystem.Disabled
      }

      feature.key == PRIVACY_MODE && !vehicleFeatures.contains(PRIVACY) -> {
        AppFeature.PrivacyMode.Disabled
      }

      feature.key == WE_HYBRID && !vehicleFeatures.contains(VehicleFeatures.Feature.WE_HYBRID) -> {
        AppFeature.WeHybrid.Disabled
      }

      // Reached by any feature not taken by an earlier branch; holders with isEnabled false are
      // returned untouched.
      feature is FeaturePresenceHolder -> when (feature.isEnabled) {
        true -> {
          // Every feature from toFeatures must be in the vehicle list. An empty mapping gives
          // true, because all on an empty list is true, so presence becomes ENABLED.
          val hasAllExtendedCapabilities = feature.toFeatures()
            .map { vehicleFeatures.contains(it) }
            .all { it }

          // apply changes the same instance and returns it, so the updated presence is also
          // visible through the caller's input set.
          feature.apply { presence = hasAllExtendedCapabilities.toPresence() }
        }

        false -> feature
      }

      else -> feature
    }
  }
  .toSet()

/**
 * Maps true to ENABLED and false to DISABLED so presence can be set from the capability check.
 */
private fun Boolean.toPresence() = when (this) {
  true -> ENABLED
  false -> DISABLED
}
