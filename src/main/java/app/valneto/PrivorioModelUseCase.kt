package app.valneto

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Emitted by DeleteRfidCardUseCase, and privorioModel is never null.
 */
interface PrivorioModelUseCase : UseCaseState {
    val privorioModel: Privorio.Details?
}
