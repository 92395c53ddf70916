/*
 * Defines the view-model contract for a sensitivity calibration screen: it exposes an observable
 * State plus actions to pick a toggle, start calibration for a VIN and flow, report pending
 * changes and save. ToggleType maps one to one onto EvreZaCalibrationData.Sensitivity in both
 * directions, so UI choices translate to domain values.
 */
package oneapp.app.ui.evreza.manage.calibration

import kotlinx.coroutines.flow.StateFlow
import oneapp.app.ui.evreza.manage.base.EvreZaManageViewModel
import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.domain.internal.evreza.EvreZaFlow

interface IEvreZaCalibrationVM : EvreZaManageViewModel {

    val state: StateFlow<State>

    fun selectToggle(toggle: ToggleType)

    fun startCalibration(
        vehicleVin: String,
        flow: EvreZaFlow
    )

    fun hasChanges(): Boolean

    fun save()

    enum class ToggleType {
        FACTORY,
        LOW,
        MEDIUM,
        HIGH;

        companion object {
            /**
             * Exhaustive `when` over all four Sensitivity values with no else branch, so a new
             * Sensitivity constant breaks compilation until it is mapped here.
             */
            fun fromSensitivity(
                sensitivity: EvreZaCalibrationData.Sensitivity
            ) = when (sensitivity) {
                EvreZaCalibrationData.Sensitivity.FACTORY -> FACTORY
                EvreZaCalibrationData.Sensitivity.LOW -> LOW
                EvreZaCalibrationData.Sensitivity.MEDIUM -> MEDIUM
                EvreZaCalibrationData.Sensitivity.HIGH -> HIGH
            }

            /**
             * Declared as an extension inside the companion, so callers need it in scope, for
             * example by importing it. It inverts fromSensitivity, so MEDIUM round-trips to
             * Sensitivity.MEDIUM and back to MEDIUM.
             */
            fun ToggleType.toSensitivity() = when (this) {
                FACTORY -> EvreZaCalibrationData.Sensitivity.FACTORY
                LOW -> EvreZaCalibrationData.Sensitivity.LOW
                MEDIUM -> EvreZaCalibrationData.Sensitivity.MEDIUM
                HIGH -> EvreZaCalibrationData.Sensitivity.HIGH
            }
        }
    }

    data class State(
        val labels: Labels,
        val selectedToggle: ToggleType,
        val defaultToggle: ToggleType,
        val hasChanges: Boolean
    )

    data class Labels(
        val header: String,
        val description: String,
        val factorySetting: String,
        val lowSetting: String,
        val lowSettingDescription: String,
        val mediumSetting: String,
        val mediumSettingDescription: String,
        val highSetting: String,
        val highSettingDescription: String,
        val disclaimer: String,
        val saveButton: String
    )
}
