/*
 * Holds an optional ClimateSettings2 with enabled and visible flags and non-null title and
 * subtitle texts.
 */
package remote.usecase

import app.climate.settings.ClimateSettings2
import oneapp.domain.internal.bases.usecase.UseCaseState

interface SettingsState : UseCaseState {
    val settings: ClimateSettings2?
    val isEnabled: Boolean
    val title: String
    val subtitle: String
    val isVisible: Boolean
}
