/*
 * Immutable state for checking ownership conditions, holding the kind of person and exposing it as
 * PersonState.personKind.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.usecases.evreza.DKKindOfPerson
import app.evreza.usecase.PersonState

data class VerifyConditionsForOwnershipEvreZaUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val kindOfPerson: DKKindOfPerson = DKKindOfPerson.UNKNOWN
) : PersonState {
    override val personKind: DKKindOfPerson get() = kindOfPerson
}
