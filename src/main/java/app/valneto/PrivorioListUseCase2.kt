/*
 * A UseCaseState, not a UseCase, that exposes a privorio list as wallboxes.
 */
package app.valneto

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.usecase.UseCaseState

interface PrivorioListUseCase2 : UseCaseState {

    val wallboxes: List<Privorio>

}
