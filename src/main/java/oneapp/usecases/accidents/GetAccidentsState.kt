/*
 * Immutable state for an accident list request, which defaults to no errors, not loading and an
 * empty accident list.
 */
package oneapp.usecases.accidents

import accident.AccidentListUseCase
import app.accident.Accident
import oneapp.domain.internal.bases.source.Resource

data class GetAccidentsState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val accidents: List<Accident> = emptyList(),
) : AccidentListUseCase
