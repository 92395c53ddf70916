/*
 * Converts backend climate settings into the app's ClimateSettings2 model, keeping only the
 * feature groups that the selected vehicle's extended capabilities support. toSettings fills the
 * scalar fields with per-field defaults and hands the capability list and backend categories to
 * buildCategories. buildCategories builds up to four groups, and createParameterState fills each
 * parameter by looking up its enabled flag by backend category and parameter names. The functions
 * share no state, and the output depends only on the two inputs.
 */
package oneapp.usecases.remoteclimate

import app.climate.settings.ClimateSettings
import app.climate.settings.ClimateSettings2
import kotlin.collections.listOfNotNull
import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateSettingsCategory
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.models.units.TempUnit

// Reads the enabled flag of the category's parameter from the backend categories; missing entries count as disabled.
private fun createParameterState(
    categories: List<ClimateSettings.ACOperations>?,
    category: ClimateSettingsCategory?
): ClimateSettings2.ClimateParameterSetting? {
    // A null category returns null, which the callers' listOfNotNull drops. This is how a missing
    // capability removes its parameter. For duplicate backend entries, only the first matching
    // category and then the first matching parameter are read.
    return category?.let {
        ClimateSettings2.ClimateParameterSetting(
            it.parameter,
            categories?.firstOrNull { c ->
                c.categoryName == category.category.backendValue
            }?.parameters?.firstOrNull { p ->
                p.name == category.parameter.backendValue
            }?.enabled ?: false
        )
    }
}

/**
 * Null backend fields fall back to 24 °C within 18..29 with step 1. The unit is always Celsius,
 * and settingsOn is true when missing.
 */
fun ClimateSettings.toSettings(selectedVehicleCapabilities: List<VehicleFeatures.ExtendedCapability>?): ClimateSettings2 {
    val categories: List<ClimateSettings.ACOperations>? = this.categories

    // Each field falls back on its own, so partial data mixes backend and default values. For
    // example, temperature null and minTemp 16 give temperature 24, minTemp 16, maxTemp 29 and
    // step 1. Categories always come from capabilities, never straight from the backend list.
    return ClimateSettings2(
        temperature = this.temperature ?: 24,
        temperatureUnit = TempUnit.CELSIUS,
        minTemp = this.minTemp ?: 18,
        maxTemp = this.maxTemp ?: 29,
        tempInterval = this.tempInterval ?: 1,
        categories = buildCategories(selectedVehicleCapabilities, categories),
        settingsOn = this.settingsOn ?: true
    )
}

/**
 * Null or empty capabilities yield an empty list. A null or unmatched backend categories list
 * still builds every supported group, but all of its parameters are disabled.
 */
private fun buildCategories(
    capabilities: List<VehicleFeatures.ExtendedCapability>?,
    categories: List<ClimateSettings.ACOperations>?
): List<ClimateSettings2.ClimateSettingsCategory> {
    var defrostCategory: ClimateSettings2.ClimateSettingsCategory? = null
    var seatHeatingCategory: ClimateSettings2.ClimateSettingsCategory? = null
    var steeringHeatingCategory: ClimateSettings2.ClimateSettingsCategory? = null
    var ventilationCategory: ClimateSettings2.ClimateSettingsCategory? = null
    // The four group variables stay null unless their capability check inside this block passes.
    capabilities?.let { cap ->
        if (cap.contains(VehicleFeatures.ExtendedCapability.FRONT_DEFOGGER) || cap.contains(
                VehicleFeatures.ExtendedCapability.REAR_DEFOGGER
            )
        ) {
            // A group is built only when at least one of its capabilities is present, so its
            // parameter list is never empty. For example, REAR_DEFOGGER alone gives a defrost
            // group with one REAR_DEFROST parameter, because the front call receives null and is
            // dropped.
            defrostCategory = ClimateSettings2.ClimateSettingsCategory(
                ClimateCategory.CATEGORY_DEFROST,
                listOfNotNull(
                    createParameterState(
                        categories,
                        if (cap.contains(VehicleFeatures.ExtendedCapability.FRONT_DEFOGGER)) ClimateSettingsCategory.FRONT_DEFROST else null
                    ),
                    createParameterState(
                        categories,
                        if (cap.contains(VehicleFeatures.ExtendedCapability.REAR_DEFOGGER)) ClimateSettingsCategory.REAR_DEFROST else null
                    )
                )
            )
        }
        if (cap.contains(VehicleFeatures.ExtendedCapability.FRONT_DRIVER_SEAT_HEATER) || cap.contains(
                VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_SEAT_HEATER
            ) || cap.contains(VehicleFeatures.ExtendedCapability.REAR_DRIVER_SEAT_HEATER) || cap.contains(
                VehicleFeatures.ExtendedCapability.REAR_PASSENGER_SEAT_HEATER
            )
        ) {
            // Parameters keep a fixed order: front driver, front passenger, rear driver, rear
            // passenger. Absent seats are skipped, so indexes in this list do not map to fixed
            // seats.
            seatHeatingCategory = ClimateSettings2.ClimateSettingsCategory(
                ClimateCategory.CATEGORY_SEAT_HEATING,
                listOfNotNull(
                    createParameterState(
                        categories,
                        if (cap.contains(VehicleFeatures.ExtendedCapability.FRONT_DRIVER_SEAT_HEATER)) ClimateSettingsCategory.FRONT_DRIVER_HEATER else null
                    ),
                    createParameterState(
                        categories,
                        if (cap.contains(VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_SEAT_HEATER)) ClimateSettingsCategory.FRONT_PASSENGER_HEATER else null
                    ),
                    createParameterState(
                        categories,
                        if (cap.contains(VehicleFeatures.ExtendedCapability.REAR_DRIVER_SEAT_HEATER)) ClimateSettingsCategory.REAR_DRIVER_HEATER else null
                    ),
                    createParameterState(
                        categories,
                        if (cap.contains(VehicleFeatures.ExtendedCapability.REAR_PASSENGER_SEAT_HEATER)) ClimateSettingsCategory.REAR_PASSENGER_HEATER else null
                    )
                )
            )
        }
        if (cap.contains(VehicleFeatures.ExtendedCapability.STEERING_HEATER)) {
            // The category passed here is never null, so this group always holds exactly one
            // parameter.
            steeringHeatingCategory = ClimateSettings2.ClimateSettingsCategory(
                ClimateCategory.CATEGORY_STEERING_HEATING,
                listOfNotNull(
                    createParameterState(categories, ClimateSettingsCategory.STEERING_HEATING)
                )
            )
        }
        if (cap.contains(VehicleFeatures.ExtendedCapability.FRONT_DRIVER_SEAT_VENTILATION) || cap.contains(
                VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_SEAT_VENTILATION
            ) || cap.contains(VehicleFeatures.ExtendedCapability.REAR_DRIVER_SEAT_VENTILATION) || cap.contains(
                VehicleFeatures.ExtendedCapability.REAR_PASSENGER_SEAT_VENTILATION
            )
        ) {
            // This group follows the same seat order and skipping rule as seat heating.
            ventilationCategory = ClimateSettings2.ClimateSettingsCategory(
                ClimateCategory.CATEGORY_VENTILATION,
                listOfNotNull(
                    createParameterState(
                        categories,
                        if (cap.contains(VehicleFeatures.ExtendedCapability.FRONT_DRIVER_SEAT_VENTILATION)) ClimateSettingsCategory.FRONT_DRIVER_VENTILATION else null
                    ),
                    createParameterState(
                        categories,
                        if (cap.contains(VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_SEAT_VENTILATION)) ClimateSettingsCategory.FRONT_PASSENGER_VENTILATION else null
                    ),
                    createParameterState(
                        categories,
                        if (cap.contains(VehicleFeatures.ExtendedCapability.REAR_DRIVER_SEAT_VENTILATION)) ClimateSettingsCategory.REAR_DRIVER_VENTILATION else null
                    ),
                    createParameterState(
                        categories,
                        if (cap.contains(VehicleFeatures.ExtendedCapability.REAR_PASSENGER_SEAT_VENTILATION)) ClimateSettingsCategory.REAR_PASSENGER_VENTILATION else null
                    )
                )
            )
        }
    }
    // The groups come out in the fixed order defrost, seat heating, steering heating, ventilation,
    // whatever order the capability list has.
    val categoryList: List<ClimateSettings2.ClimateSettingsCategory> = listOfNotNull(
        defrostCategory,
        seatHeatingCategory,
        steeringHeatingCategory,
        ventilationCategory
    )
    return categoryList
}
