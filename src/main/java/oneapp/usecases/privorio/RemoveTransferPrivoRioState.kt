/*
 * Holds only an error list and a loading flag, and errors is the first positional constructor
 * parameter.
 */
package oneapp.usecases.privorio

import app.valneto.ShareMarkerUseCase
import oneapp.domain.internal.bases.source.Resource

data class RemoveTransferPrivoRioState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : ShareMarkerUseCase
