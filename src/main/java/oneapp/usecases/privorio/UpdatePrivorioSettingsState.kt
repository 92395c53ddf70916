/*
 * Settings update state: charging power or null, loading and errors, as ChargingPowerUseCase.
 */
package oneapp.usecases.privorio

import oneapp.domain.internal.bases.source.Resource
import app.valneto.ChargingPowerUseCase

/**
 * chargingPower overrides the interface property directly.
 */
data class UpdatePrivorioSettingsState(
    override val chargingPower: Float? = null,
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : ChargingPowerUseCase {

    override fun hasError(): Boolean {
        return super.hasError()
    }
}
