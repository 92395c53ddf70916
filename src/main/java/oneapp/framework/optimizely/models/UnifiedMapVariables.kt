/*
 * Maps eleven map settings, covering point-of-interest toggles, charging station actions, zoom
 * level and a map factor, to string keys.
 */
package oneapp.framework.optimizely.models

enum class UnifiedMapVariables(val key: String) {
    ENABLE_POI_CAR("enable_poi_car"),
    ENABLE_POI_CHARGING_STATION("enable_poi_charging_station"),
    ENABLE_POI_HYDROGEN_STATION("enable_poi_hydrogen_station"),
    SHARE_VCF("share_vcf"),
    UNLOCK_CHARGING_STATION("unlock_charging_station"),
    RATE_CHARGING_STATION("rate_charging_station"),
    DEFAULT_ZOOM_LEVEL("default_zoom_level"),
    MAP_NW_SE_FACTOR("map_nw_se_factor"),
    MY_DESTINATIONS("my_destinations"),
    ENABLE_POI_MAPBOX("enable_poi_mapbox"),
    /**
     * Its key, available_now, does not follow the constant name.
     */
    ENABLE_AVAILABILITY_FILTER("available_now")
}
