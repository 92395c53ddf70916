/*
 * Loading and error state for removing a charger, as PrivorioMarkerUseCase.
 */
package oneapp.usecases.privorio

import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioMarkerUseCase

/**
 * Positional arguments put errors before isLoading.
 */
data class RemoveChargerState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : PrivorioMarkerUseCase {

    override fun hasError(): Boolean {
        return super.hasError()
    }
}
