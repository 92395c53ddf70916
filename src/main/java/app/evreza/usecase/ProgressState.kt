/*
 * State holding one Double progress value, emitted by the flow from EvreZaUseCase.activateKey.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface ProgressState : UseCaseState {
    val progress: Double
}
