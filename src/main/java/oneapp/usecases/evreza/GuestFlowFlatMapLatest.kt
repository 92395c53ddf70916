/*
 * Turns one download state into a stream of progress states for the guest path. A ready state
 * yields a single state carrying its errors. Otherwise the guest key flow for this vin, account
 * and sync key is mapped through GuestProgressToStateMapper.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import oneapp.usecases.evreza.EvreZaDownloadFlowUC.DownloadProgressState

class GuestFlowFlatMapLatest(
    private val flowUC: EvreZaDownloadFlowUC,
    private val vin: String,
    private val accountGuid: String
) {
    suspend operator fun invoke(
        flow: FlowCollector<DownloadProgressState>, 
        downloadState: EvreZaDownloadFlowUC.DownloadState
    ) {
        val innerFlow =
            when (downloadState.isReady()) {
                true -> {
                    flowOf(DownloadProgressState(errors = downloadState.errors))
                }
                false -> {
                    flowUC.getGuestKeyFlow(
                        vin,
                        accountGuid,
                        downloadState.getSyncKey()
                    ).mapLatest(GuestProgressToStateMapper()::invoke)
                }
            }
        // Suspends until the chosen inner flow completes.
        flow.emitAll(innerFlow)
    }
}
