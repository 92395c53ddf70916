/*
 * Classifies a vehicle into one of four drive-analysis kinds and says which scores apply to each.
 * resolve combines app feature flags with vehicle feature flags to pick the kind, and the instance
 * methods then gate the constant-speed and fuel-consumption scores.
 */
package oneapp.domain.internal.vehicle

import app.vehicle.headunit.VehicleFeatureSet
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.dto.vehicle.VehicleFeatures

enum class DAType {
    DA,
    HYBRID,
    EV,
    H2;

    /**
     * HYBRID and EV always get the score; DA and H2 only with a config whose constantSpeedScoreEnabled is set.
     */
    fun isConstantSpeedScoreEnabled(config: AppFeature.TallaTra?) = (this != DA && this != H2) || (config != null && config.constantSpeedScoreEnabled)
    /**
     * Only DA and HYBRID get fuel consumption; EV and H2 return false.
     */
    fun isFuelConsumptionEnabled() = this != EV && this != H2

    companion object {
        fun resolve(appFeature: AppFeature.TallaTra?, vehicleFeatures: VehicleFeatureSet?): DAType? {
            // Returns null when either input is null or no branch matches; branches run in order,
            // so HYBRID_PULSE with hcEnabled wins over ELECTRIC_PULSE with ecEnabled.
            return if (appFeature != null && vehicleFeatures != null) when {
                appFeature.hcEnabled && vehicleFeatures.isFeatureEnabled(VehicleFeatures.Feature.HYBRID_PULSE) -> HYBRID
                appFeature.ecEnabled && vehicleFeatures.isFeatureEnabled(VehicleFeatures.Feature.ELECTRIC_PULSE) -> EV
                // H2 shares daEnabled with DA and is checked first, so a vehicle with both
                // HYDROGEN_PULSE and DRIVE_PULSE resolves to H2.
                appFeature.daEnabled && vehicleFeatures.isFeatureEnabled(VehicleFeatures.Feature.HYDROGEN_PULSE) -> H2
                appFeature.daEnabled && vehicleFeatures.isFeatureEnabled(VehicleFeatures.Feature.DRIVE_PULSE) -> DA
                else -> null
            } else null
        }
    }
}
