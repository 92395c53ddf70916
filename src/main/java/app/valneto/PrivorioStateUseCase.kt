/*
 * State with active, locked and secured flags, pending-command RFID cards and nullable details,
 * emitted by RfidCardListUseCase.
 */
package app.valneto

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.usecase.UseCaseState

interface PrivorioStateUseCase : UseCaseState {
    val isActive: Boolean

    val isLocked: Boolean

    val rfidCards: List<Privorio.PendingCommand>

    val privorio: Privorio.Details?

    val isSecured: Boolean
}
