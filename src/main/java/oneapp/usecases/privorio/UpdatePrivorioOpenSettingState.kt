package oneapp.usecases.privorio

import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioSettingsState

internal data class UpdatePrivorioOpenSettingState(
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList()
) : PrivorioSettingsState {

    /**
     * Adds no rule of its own; the PrivorioSettingsState default decides.
     */
    override fun hasError(): Boolean {
        return super.hasError()
    }
}
