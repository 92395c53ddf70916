/*
 * Lists eleven climate settings, each tied to one ClimateCategory and one ClimateParameter;
 * grouping by category yields two defrost entries, four seat heaters, one steering heater and four
 * vents, in declaration order.
 */
package oneapp.domain.dto.remoteclimate

/**
 * Pairs each climate parameter with the category it is listed under.
 */
enum class ClimateSettingsCategory(val category: ClimateCategory, val parameter: ClimateParameter) {
    FRONT_DEFROST(ClimateCategory.CATEGORY_DEFROST, ClimateParameter.FRONT_DEFROST),
    REAR_DEFROST(ClimateCategory.CATEGORY_DEFROST, ClimateParameter.REAR_DEFROST),
    /**
     * From here on, entry names differ from their parameter names: FRONT_DRIVER_HEATER, for
     * example, carries FRONT_DRIVER. Find an entry through its parameter property, not by name.
     */
    FRONT_DRIVER_HEATER(ClimateCategory.CATEGORY_SEAT_HEATING, ClimateParameter.FRONT_DRIVER),
    FRONT_PASSENGER_HEATER(ClimateCategory.CATEGORY_SEAT_HEATING, ClimateParameter.FRONT_PASSENGER),
    REAR_DRIVER_HEATER(ClimateCategory.CATEGORY_SEAT_HEATING, ClimateParameter.REAR_DRIVER),
    REAR_PASSENGER_HEATER(ClimateCategory.CATEGORY_SEAT_HEATING, ClimateParameter.REAR_PASSENGER),
    STEERING_HEATING(ClimateCategory.CATEGORY_STEERING_HEATING, ClimateParameter.STEERING_WHEEL),
    FRONT_DRIVER_VENTILATION(ClimateCategory.CATEGORY_VENTILATION, ClimateParameter.VENT_FRONT_DRIVER),
    FRONT_PASSENGER_VENTILATION(ClimateCategory.CATEGORY_VENTILATION, ClimateParameter.VENT_FRONT_PASSENGER),
    REAR_DRIVER_VENTILATION(ClimateCategory.CATEGORY_VENTILATION, ClimateParameter.VENT_REAR_DRIVER),
    REAR_PASSENGER_VENTILATION(ClimateCategory.CATEGORY_VENTILATION, ClimateParameter.VENT_REAR_PASSENGER)
}
