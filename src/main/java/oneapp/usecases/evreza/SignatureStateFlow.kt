/*
 * Picks the download-key state stream for one signature state. A signed state emits a single
 * start-progress state carrying the signature. A ready unsigned state switches to the combined
 * vehicle/account streams. Any other state yields one state with its errors and loading flag.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.SignatureState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import oneapp.domain.dto.evreza.EvreZaProgress
import oneapp.domain.internal.evreza.EvreZaFlow

internal fun EvreZaDownloadFlowUC.signatureStateFlow(
    vehicleVin: String,
    flow: EvreZaFlow,
    signatureState: SignatureState,
): Flow<EvreZaDownloadKeyUCState> =
    if (signatureState.isSigned) {
        // Completes after one emission, so a signed state never touches the vehicle or account
        // streams.
        flowOf(
            EvreZaDownloadKeyUCState(
                errors = signatureState.errors,
                step = EvreZaProgress.StartProgress,
                needSignature = true,
                dkSignature = signatureState.signature,
            ),
        )
    } else {
        // The vehicle/account streams are used only for a ready unsigned state (no error, not
        // loading). Otherwise, just its errors and loading flag are passed on.
        if (signatureState.isReady) {
            // Each new vehicle/account pair cancels the stream started for the previous pair.
            getCombinedVehicleAccountStreams(vehicleVin = vehicleVin).flatMapLatest { pair ->
                pairToKeyStateFlow(flow = flow, pair = pair)
            }
        } else {
            flowOf(
                EvreZaDownloadKeyUCState(
                    errors = signatureState.errors,
                    isLoading = signatureState.isLoading,
                ),
            )
        }
    }
