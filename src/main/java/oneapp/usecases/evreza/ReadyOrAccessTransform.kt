/*
 * Maps a key status to progress: a ready status gives one state with its errors, otherwise the
 * owner-access query runs with the status's sync substate. emitOwnerSync calls this for each key
 * status in its Loading branch.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import oneapp.usecases.evreza.EvreZaDownloadFlowUC.DownloadFlowState
import oneapp.usecases.evreza.EvreZaDownloadFlowUC.DownloadProgressState

internal suspend fun FlowCollector<DownloadProgressState>.emitReadyOrAccess(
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
        else -> uc.ownerAccessQuery(vin, accountGuid, status.getSyncSubstate())
            .mapLatest { progress ->
                DownloadProgressState(
                    progress = progress.progress,
                    errors = progress.errors,
                    processing = progress.isLoading
                )
            }
    }
    // Returns only once the delegate finishes, which lets transformLatest in the caller cancel it
    // when a newer status arrives.
    emitAll(delegate)
}
