/*
 * Maps climate categories and parameters to drawable and string resource ids for display. Both
 * functions accept a nullable receiver and return null for a null or unhandled value.
 */
package climate

import app.res.DrawableIds
import app.resources3.StringResourceIds
import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateParameter

/**
 * Defrost is the only category whose icon depends on the parameter: front and rear have different
 * icons, and any other parameter gives null. Every other category ignores the parameter.
 */
fun ClimateCategory?.getIconRes(parameter: ClimateParameter?) = when (this) {
    ClimateCategory.CATEGORY_DEFROST -> when (parameter) {
        ClimateParameter.FRONT_DEFROST -> DrawableIds.oa_ic_remote_climate_defrost_front
        ClimateParameter.REAR_DEFROST -> DrawableIds.oa_ic_remote_climate_defrost_back
        else -> null
    }

    ClimateCategory.CATEGORY_SEAT_HEATING -> DrawableIds.oa_ic_remote_climate_seat_heat
    ClimateCategory.CATEGORY_STEERING_HEATING -> DrawableIds.oa_ic_remote_climate_steer_heat
    ClimateCategory.CATEGORY_VENTILATION -> DrawableIds.oa_ic_remote_climate_seat_vent
    else -> null
}

fun ClimateParameter?.getLabelRes() = when (this) {
    ClimateParameter.FRONT_DEFROST -> StringResourceIds.remoteclimate_front_window
    ClimateParameter.REAR_DEFROST -> StringResourceIds.remoteclimate_rear_window
    // Heating and ventilation parameters for the same seat share one label. For example,
    // FRONT_DRIVER and VENT_FRONT_DRIVER both map to the front driver text.
    ClimateParameter.FRONT_DRIVER, ClimateParameter.VENT_FRONT_DRIVER -> StringResourceIds.remoteclimate_front_driver
    ClimateParameter.FRONT_PASSENGER, ClimateParameter.VENT_FRONT_PASSENGER -> StringResourceIds.remoteclimate_front_passenger
    ClimateParameter.REAR_DRIVER, ClimateParameter.VENT_REAR_DRIVER -> StringResourceIds.remoteclimate_rear_driver
    ClimateParameter.REAR_PASSENGER, ClimateParameter.VENT_REAR_PASSENGER -> StringResourceIds.remoteclimate_rear_passenger
    ClimateParameter.STEERING_WHEEL -> StringResourceIds.remoteclimate_steering_wheel

    else -> null
}
