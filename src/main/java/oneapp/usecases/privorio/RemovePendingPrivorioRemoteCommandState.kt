/*
 * Holds only a loading flag and errors for removing a pending remote command; the defaults mean
 * idle with no errors.
 */
package oneapp.usecases.privorio

import app.valneto.PrivorioEmptyUseCase
import oneapp.domain.internal.bases.source.Resource

data class RemovePendingPrivorioRemoteCommandState(
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioEmptyUseCase
