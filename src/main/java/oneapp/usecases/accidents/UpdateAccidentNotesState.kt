/*
 * Immutable state for an accident notes update that carries only errors and a loading flag, with
 * neither set by default.
 */
package oneapp.usecases.accidents

import accident.AccidentUseCase
import oneapp.domain.internal.bases.source.Resource

data class UpdateAccidentNotesState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : AccidentUseCase
