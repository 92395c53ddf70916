package app.valneto

import oneapp.domain.dto.privorio.Privorio.PrivorioInvitations
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State exposing a privorio's PrivorioInvitations as info.
 */
interface PrivorioInfoHolder : UseCaseState {
    val info: PrivorioInvitations
}
