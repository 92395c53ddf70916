/*
 * Turns each owner-key-taken state into a stream of download progress states, checking the cases
 * in order. A state with errors gives a single error state. A guest-allowed state drives the
 * filtered key state flow through KeyStateFlatMapLatest and passes EmitDownloadingState to W. Any
 * other state sends the device key flow for the sync key and device id through
 * DeviceKeyFlatMapLatest.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.W
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import oneapp.usecases.evreza.EvreZaDownloadFlowUC.DownloadProgressState

class SyncFlatMapLatest(
    private val flowUC: EvreZaDownloadFlowUC,
    private val syncSubstate: EvreZaDownloadFlowUC.SyncSubstate,
    private val deviceId: String,
    private val vin: String,
    private val accountGuid: String
) {
    suspend operator fun invoke(
        flow: FlowCollector<DownloadProgressState>, 
        syncState: EvreZaDownloadFlowUC.OwnerKeyTakenSubstate
    ) {
        val innerFlow = when {
            // Errors are checked before isGuestAllowed, so a state with errors never starts a key
            // flow.
            syncState.errors.isNotEmpty() ->
                flowOf(
                    DownloadProgressState(
                        errors = syncState.errors
                    )
                )

            syncState.isGuestAllowed() -> {
                // The key state flow is wrapped in KeyStateFilterFlow before transformLatest, so a
                // new key state cancels the KeyStateFlatMapLatest call for the previous one.
                flowUC.getKeyStateFlow()
                    .let(::KeyStateFilterFlow)
                    .transformLatest(
                        KeyStateFlatMapLatest(
                            deviceId,
                            flowUC,
                            syncSubstate,
                            vin,
                            accountGuid
                        )::invoke
                    )
                    .W(EmitDownloadingState()::invoke)
            }
            else -> {
                // A new device key value cancels the DeviceKeyFlatMapLatest call still running for
                // the previous value.
                flowUC
                    .getDeviceKeyFlow(
                        syncSubstate.getSyncKey(),
                        deviceId
                    )
                    .transformLatest(
                        DeviceKeyFlatMapLatest(
                            flowUC,
                            vin,
                            accountGuid
                        )::invoke
                    )
            }
        }
        // Suspends until the selected flow completes; as the transformLatest block in
        // CheckOwnerStreamFlatMapLatest, this call is cancelled when a newer owner key value
        // arrives.
        flow.emitAll(innerFlow)
    }
}
