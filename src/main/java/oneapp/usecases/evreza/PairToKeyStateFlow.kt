/*
 * Maps a vehicle/account substate pair to download-key states; an error on either side yields one
 * error state in place of the assets stream.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import oneapp.domain.internal.evreza.EvreZaFlow

internal fun EvreZaDownloadFlowUC.pairToKeyStateFlow(
    flow: EvreZaFlow,
    pair: Pair<AEvreZaBaseUC.VehicleSubstate, AEvreZaBaseUC.AccountSubState>,
): Flow<EvreZaDownloadKeyUCState> {
    val (vState, aState) = pair
    return if (vState.errors.isEmpty() && aState.errors.isEmpty()) {
        // onStart emits fixed progress until the assets stream first emits, and flatMapLatest
        // cancels the prior inner stream on each new emission.
        getAssetsStream(vehicleVin = vState.vehicleVin, flow = flow)
            .flatMapLatest { buildPairedAssetStates(vState, aState) }
            .onStart { emitFixedProgressState() }
    } else {
        // Vehicle errors come first, then account errors.
        flowOf(EvreZaDownloadKeyUCState(errors = vState.errors + aState.errors))
    }
}
