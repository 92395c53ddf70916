package vehicle.features

import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.dto.vehicle.VehicleFeatures

/**
 * Only EvreZa maps to a feature; every other holder yields an empty list.
 */
fun FeaturePresenceHolder.toFeatures(): List<VehicleFeatures.Feature> =
    when (this) {
        is AppFeature.EvreZa -> listOf(VehicleFeatures.Feature.RALTATO)
        else -> emptyList()
    }
