/*
 * Holds the climate settings request's errors, loading flag and mapped settings for the
 * SettingsState interface, with the defaults giving an idle, error-free state with no settings.
 */
package oneapp.usecases.remoteclimate

import app.climate.settings.ClimateSettings2
import kotlin.collections.emptyList
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import remote.usecase.SettingsState

data class GetRemoteClimateSettingsUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val settings: ClimateSettings2? = null,
    private val countryCode: String = String.empty(),
    private val hasClimateStartEngine: Boolean = false,
    private val canShowDisclaimer: Boolean = true,
    private val vehicleVin: String = String.empty(),
) : SettingsState {
    /**
     * The interface properties pass the private fields through unchanged: isVisible reads
     * hasClimateStartEngine, title reads countryCode, subtitle reads vehicleVin, and isEnabled
     * reads canShowDisclaimer.
     */
    override val isVisible: Boolean get() = hasClimateStartEngine
    override val title: String get() = countryCode
    override val subtitle: String get() = vehicleVin
    override val isEnabled: Boolean get() = canShowDisclaimer
}
