package climatenames

import oneapp.domain.internal.climate.ClimateType

/**
 * The climate type's name in analytics events (TrackingProperty.ClimateTypeProperty): its key.
 */
fun ClimateType.toTrackingName(): String = key

fun analyticsName(climateType: ClimateType): String = climateType.toTrackingName()
