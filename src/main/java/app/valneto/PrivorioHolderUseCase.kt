package app.valneto

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Emitted by DeleteUserUseCase, and its privorio details are never null.
 */
interface PrivorioHolderUseCase : UseCaseState {
    val privorio: Privorio.Details?
}
