package oneapp.usecases.evreza

import app.evreza.usecase.VehicleConnectionState

/**
 * Initial [EvreZaDownloadFlowUC.StepSubstate] emitted when the asset-list stream starts.
 *
 * @param vehicleConnectionState ignored; the state is always the default one.
 */
internal fun initialAssetListState(vehicleConnectionState: VehicleConnectionState): EvreZaDownloadFlowUC.StepSubstate = EvreZaDownloadFlowUC.StepSubstate()
