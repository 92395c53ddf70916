/*
 * Turns a download flow status into progress for the owner-access step. A ready status yields one
 * state that carries only its errors. Any other status runs the owner-access flow for the vin and
 * account, seeded with the status's sync substate, and copies each progress value into a
 * DownloadProgressState.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import oneapp.usecases.evreza.EvreZaDownloadFlowUC.DownloadFlowState
import oneapp.usecases.evreza.EvreZaDownloadFlowUC.DownloadProgressState

internal suspend fun FlowCollector<DownloadProgressState>.emitOwnerAccess(
    uc: EvreZaDownloadFlowUC,
    status: DownloadFlowState,
    vin: String,
    accountGuid: String,
) {
    val delegate: Flow<DownloadProgressState> = when {
        status.isReady() -> flowOf(
            DownloadProgressState(
                errors = status.errors
            )
        )
        else -> uc.ownerAccessFlow(vin, accountGuid, status.getSyncSubstate())
            .mapLatest { progress ->
                DownloadProgressState(
                    progress = progress.progress,
                    errors = progress.errors,
                    processing = progress.isLoading
                )
            }
    }
    // Suspends until the chosen delegate completes.
    emitAll(delegate)
}
