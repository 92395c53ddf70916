/*
 * Climate control configuration: target temperature and unit, allowed range and step, optional
 * categories of toggleable parameters, and a master on/off flag.
 */
package app.climate.settings

import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateParameter
import oneapp.domain.models.units.TempUnit

data class ClimateSettings2(
    val temperature: Int,
    val temperatureUnit: TempUnit,
    val minTemp: Int,
    val maxTemp: Int,
    val tempInterval: Int,
    val categories: List<ClimateSettingsCategory>?,
    val settingsOn: Boolean
) {
    data class ClimateSettingsCategory(
        val categoryName: ClimateCategory? = null,
        val parameters: List<ClimateParameterSetting>? = null
    )

    companion object {}

    /**
     * Only enabled is mutable, so a parameter can be switched on or off in place without copying
     * the setting.
     */
    data class ClimateParameterSetting(
        val parameter: ClimateParameter? = null,
        var enabled: Boolean = false,
    )
}
