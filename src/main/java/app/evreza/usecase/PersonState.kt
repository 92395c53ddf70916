/*
 * Carries the DKKindOfPerson value that KeyFetchUseCase.fetchKeys streams for a vehicle.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.usecases.evreza.DKKindOfPerson

interface PersonState : UseCaseState {
    val personKind: DKKindOfPerson
}
