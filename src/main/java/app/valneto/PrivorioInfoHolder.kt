package app.valneto

import oneapp.domain.dto.privorio.Privorio.InvitationsModel
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State exposing a privorio's InvitationsModel as info.
 */
interface PrivorioInfoHolder : UseCaseState {
    val info: InvitationsModel?
}
