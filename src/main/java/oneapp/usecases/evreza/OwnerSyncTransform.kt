/*
 * Chooses the progress stream for the owner sync step from the current UI state and forwards all
 * of it to the collector.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import oneapp.domain.dto.evreza.EvreZaUiState
import oneapp.usecases.evreza.EvreZaDownloadFlowUC.DownloadProgressState
import oneapp.usecases.evreza.EvreZaDownloadFlowUC.SyncSubstate

internal suspend fun FlowCollector<DownloadProgressState>.emitOwnerSync(
    flow: EvreZaUiState,
    uc: EvreZaDownloadFlowUC,
    syncSubstate: SyncSubstate,
    vin: String,
    accountGuid: String,
    deviceId: String,
) {
    // The when has no else, so every EvreZaUiState must be handled and a new state fails
    // compilation here.
    val delegate: Flow<DownloadProgressState> = when (flow) {
        // Idle starts the full sync flow built from the substate, vin, account and device.
        EvreZaUiState.Idle -> uc.buildSyncFlow(syncSubstate, vin, accountGuid, deviceId)
        EvreZaUiState.Loading -> {
            // transformLatest cancels the ready-or-access stream of an older key status as soon as
            // a newer status arrives, so only the latest status drives progress.
            uc.keyStateFlow(syncSubstate.getKeyStateSource(), deviceId).transformLatest { status ->
                emitReadyOrAccess(uc, status, vin, accountGuid)
            }
        }
        // Ready emits one default progress state and completes.
        EvreZaUiState.Ready -> flowOf(DownloadProgressState())
    }
    emitAll(delegate)
}
