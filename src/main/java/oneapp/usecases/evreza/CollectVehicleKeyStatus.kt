package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import oneapp.domain.internal.evreza.EvreZaFlow

/**
 * Collects vehicle and account states and maps them to a
 * [EvreZaDownloadKeyUCState] for the download flow.
 *
 * Checks the [DkLibStatusUC] signature state first. If signed, emits the result
 * directly. Otherwise, depending on [app.evreza.usecase.SignatureState.hasError], either switches
 * to a paired vehicle/account stream that queries assets or emits the current
 * errors and loading state.
 *
 * @param uc the use case providing the streams.
 * @param vehicleVin VIN of the selected vehicle.
 * @param flow the digital key flow passed on to the asset stream.
 */
internal suspend fun FlowCollector<EvreZaDownloadKeyUCState>.collectVehicleKeyStatus(
    uc: EvreZaDownloadFlowUC,
    vehicleVin: String,
    flow: EvreZaFlow,
) {
    // flatMapLatest cancels the stream built for the previous signature state whenever the status
    // use case emits again. Only the newest state drives output, and emitAll suspends until the
    // chain completes.
    emitAll(
        uc.getDkLibStatusUC.invoke().flatMapLatest { signatureState ->
            uc.signatureStateFlow(vehicleVin = vehicleVin, flow = flow, signatureState = signatureState)
        },
    )
}
