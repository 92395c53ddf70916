/*
 * Extensions on VehicleAggregator: a display name that falls back from alias to model description
 * to vin, and `in` operators for rule lists and features.
 */
package oneapp.domain.dto.vehicle

import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmpty

/**
 * Uses the same fallback order as Vehicle2.validNickname, but reads alias and modelDescription
 * from the nullable details, so a null details falls through to the vin.
 */
val VehicleAggregator.validNickname: String
    get() = when {
        details?.alias.isNotBlank() -> details?.alias.orEmpty()
        details?.modelDescription.isNotBlank() -> details?.modelDescription.orEmpty()
        else -> vin
    }

operator fun List<VehicleAggregatorRule>.contains(rule: VehicleAggregatorRule): Boolean = contains(element = rule)

/**
 * A null features counts as "feature absent" and returns false.
 */
operator fun VehicleAggregator.contains(feature: VehicleFeatures.Feature): Boolean =
    (features?.features ?: emptyList()).contains(feature)
