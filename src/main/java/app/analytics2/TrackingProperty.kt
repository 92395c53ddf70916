/*
 * Models analytics parameters as a closed set of key and value pairs. Most subtypes fix their key
 * and orderNo in the constructor, so callers supply only the value. DynamicProperty and
 * FilterProperty take their key from customKey instead.
 */
package app.analytics2

/**
 * orderNo is not unique: FilterProperty, SilentPushStatusProperty and ErrorIdProperty all use 12, and it need not
 * follow declaration order.
 */
sealed class TrackingProperty(
    val key: String,
    val orderNo: Int,
) {
    /**
     * Each subtype supplies this through its data class constructor, so it takes part in equals
     * and hashCode while key and orderNo do not.
     */
    abstract val value: String

    data class EventLocationProperty(override val value: String) :
        TrackingProperty("event_location", 2)

    data class ScreenNameProperty(override val value: String) :
        TrackingProperty("screen_name", 1)

    /**
     * Int.MAX_VALUE is above every fixed orderNo in this class. Two instances that differ only in
     * customKey are not equal.
     */
    data class DynamicProperty(override val value: String, val customKey: String) :
        TrackingProperty(customKey, Int.MAX_VALUE)

    /**
     * The orderNo stays at 12 for every instance, while the key changes with customKey.
     */
    data class FilterProperty(override val value: String, val customKey: String) :
        TrackingProperty(customKey, 12)

    data class SilentPushStatusProperty(override val value: String) :
        TrackingProperty("silent_push_status", 12)

    data class CountryCodeProperty(override val value: String) :
        TrackingProperty("country_code", 4)

    data class CountryNameProperty(override val value: String) :
        TrackingProperty("country_name", 5)

    data class LanguageProperty(override val value: String) :
        TrackingProperty("language", 3)

    data class BrandNameProperty(override val value: String) :
        TrackingProperty("brand_name", 6)

    data class TmeModelIdProperty(override val value: String) :
        TrackingProperty("tme_model_id", 7)

    data class ModelNameProperty(override val value: String) :
        TrackingProperty("model_name", 8)

    data class EngineTypeProperty(override val value: String) :
        TrackingProperty("engine_type", 9)

    data class AssetTypeProperty(override val value: String) :
        TrackingProperty("asset_type", 10)

    data class ActionTypeProperty(override val value: String) :
        TrackingProperty("action_type", 11)

    data class ErrorIdProperty(override val value: String) :
        TrackingProperty("error_id", 12)

    data class VehicleDataSharingProperty(override val value: String) :
        TrackingProperty("vehicle_data_sharing", 13)

    data class ClimateTypeProperty(override val value: String) :
        TrackingProperty("climate_type", 14)
}
