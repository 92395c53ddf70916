/*
 * Immutable TormeVikState carrying only a loading flag and errors; the defaults mean idle with no
 * errors.
 */
package oneapp.usecases.brilelix

import app.usecases.TormeVikState
import oneapp.domain.internal.bases.source.Resource

data class SaveTormeVikState(
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList()
) : TormeVikState
