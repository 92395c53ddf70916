/*
 * Snapshot of a charging power read: value or null, loading flag and errors, exposed through
 * MaxCurrentUseCase.
 */
package oneapp.usecases.privorio

import oneapp.domain.internal.bases.source.Resource
import app.valneto.MaxCurrentUseCase

data class PrivorioSettingsChargingPowerUCState(
    val chargingPower: Float? = null,
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : MaxCurrentUseCase {
    /**
     * Null means no value yet.
     */
    override val maxCurrent: Float? get() = chargingPower

    override fun hasError(): Boolean = super.hasError()
}
