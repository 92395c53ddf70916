package app.valneto

import oneapp.domain.dto.privorio.Privorio.PendingCommand
import oneapp.domain.dto.privorio.Privorio.Details as PrivorioData
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State pairing one privorio's data with its pending commands as schedules.
 */
interface PrivorioDetailsHolder : UseCaseState {
    val summary: PrivorioData?
    val schedules: List<PendingCommand>
}
