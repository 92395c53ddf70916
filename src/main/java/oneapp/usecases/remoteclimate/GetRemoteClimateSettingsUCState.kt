package oneapp.usecases.remoteclimate

import app.climate.settings.ClimateSettings2
import kotlin.collections.emptyList
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import remote.usecase.SettingsState

/**
 * Immutable snapshot behind SettingsState. By default it is not loading, has no settings and no
 * errors, and is enabled because canShowDisclaimer starts true.
 */
data class GetRemoteClimateSettingsUCState(
    private val errors: List<Resource.Error<*>> = emptyList(),
    private val isLoading: Boolean = false,
    private val settings: ClimateSettings2? = null,
    private val countryCode: String = String.empty(),
    private val hasClimateStartEngine: Boolean = false,
    private val canShowDisclaimer: Boolean = true,
    private val vehicleVin: String = String.empty(),
) : SettingsState {
    override fun isLoading(): Boolean = isLoading
    override fun isVisible(): Boolean = hasClimateStartEngine
    override fun getErrors() = errors
    override fun getSettings(): ClimateSettings2? = settings
    override fun getTitle(): String = countryCode
    override fun getSubtitle(): String = vehicleVin
    override fun isEnabled(): Boolean = canShowDisclaimer
}
