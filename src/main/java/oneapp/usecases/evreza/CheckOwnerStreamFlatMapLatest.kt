/*
 * Picks one stream of download progress states from a freshly fetched calibration and the
 * isSyncNeeded flag, then forwards it into the collector. An unavailable calibration gives a
 * single error state. A needed sync runs each owner key value through SyncFlatMapLatest, and
 * otherwise the key flow for sync is forwarded as is.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import oneapp.utilsnative.extensions.orEmpty

class CheckOwnerStreamFlatMapLatest(
    private val flowUC: EvreZaDownloadFlowUC,
    private val syncSubstate: EvreZaDownloadFlowUC.SyncSubstate,
    private val vin: String,
    private val accountGuid: String
) {
    suspend operator fun invoke(
        flow: FlowCollector<EvreZaDownloadFlowUC.DownloadProgressState>, 
        isSyncNeeded: Boolean
    ) {
        // Fetched once per call, before anything is emitted.
        val calibration = flowUC.evreZaService.fetchCalibration()
        val deviceId = calibration.sdkSource.payload?.data?.id.orEmpty()
        val flowSources = when {
            // Checked first, so an unavailable calibration overrides isSyncNeeded and no key flow
            // is requested.
            calibration.isUnavailable() -> flowOf(EvreZaDownloadFlowUC.DownloadProgressState(errors = calibration.collectSources()))
            isSyncNeeded -> {
                // A new owner key value cancels the SyncFlatMapLatest call still running for the
                // previous one.
                flowUC.getOwnerKeyFlow(syncSubstate.getSyncKey(), deviceId).transformLatest(
                    SyncFlatMapLatest(
                        flowUC,
                        syncSubstate,
                        deviceId,
                        vin,
                        accountGuid
                    )::invoke
                )
            }
            else -> flowUC.getKeyFlowForSync(
                syncSubstate,
                vin,
                accountGuid,
                deviceId
            )
        }
        // Suspends until the chosen flow completes.
        flow.emitAll(flowSources)
    }
}
