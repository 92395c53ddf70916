package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.dto.evreza.EvreZaFetchState
import oneapp.domain.dto.evreza.EvreZaUiState
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.evreza.EvreZaFlow

/**
 * Callback surface for a key fetch: progress, per-step results, completion and UI events.
 */
interface EvreZaCallbacks : UseCase {

    fun observeKeyFlow(vehicleVin: String?, flow: EvreZaFlow): Flow<EvreZaState>

    /**
     * Kept apart from onProgressUpdate; both take Double, so swapping the two calls still
     * compiles.
     */
    fun onDownloadProgress(progress: Double)

    fun onProgressUpdate(progress: Double)

    /**
     * Shares EvreZaFetchState with onStepFinished; only the method called tells a result from
     * a finish.
     */
    fun onStepResult(result: EvreZaFetchState)

    fun onStepFinished(result: EvreZaFetchState)

    /**
     * Takes the same DKSignatureResult type as EvreZaFlowUseCase.publishResult.
     */
    fun onCompleted(result: DKSignatureResult)

    fun onKeyEvent(result: EvreZaUiState)
}
