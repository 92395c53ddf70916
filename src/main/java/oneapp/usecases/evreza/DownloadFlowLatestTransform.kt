/*
 * Picks the flow to emit for an asset query. When the query is not ready, it downloads keys
 * through downloadFlowUC using vehicleVin and accountGuid, then passes the result through g.Q and
 * g.W with the error and result handlers. Otherwise it emits a single FixedProgress state carrying
 * the query's errors.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.*
import oneapp.domain.dto.evreza.EvreZaProgress

class DownloadFlowLatestTransform(
    private val downloadFlowUC: EvreZaDownloadFlowUC,
    private val vehicleState: AEvreZaBaseUC.VehicleSubstate,
    private val accountState: AEvreZaBaseUC.AccountSubState
) {
    suspend operator fun invoke(
        collector: FlowCollector<EvreZaDownloadKeyUCState>,
        state: EvreZaDownloadFlowUC.AssetQuery
    ) {
        val flow = if (!state.isReady) {
            g.W(
                g.Q(
                    downloadFlowUC.downloadKeys(
                        vehicleState.vehicleVin,
                        accountState.accountGuid,
                        state
                    ),
                    downloadErrorHandler()
                ),
                downloadResultHandler()
            )
        } else {
            flowOf(
                EvreZaDownloadKeyUCState(
                    state.errors,
                    step = EvreZaProgress.FixedProgress
                )
            )
        }
        // emitAll collects the chosen flow into the caller's collector, so this call suspends
        // until that flow completes.
        collector.emitAll(flow)
    }
}
