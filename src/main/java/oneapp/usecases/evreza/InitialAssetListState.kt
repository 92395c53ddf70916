package oneapp.usecases.evreza

import app.evreza.usecase.VehicleConnectionState

/**
 * Initial [EvreZaDownloadFlowUC.AssetListState] emitted when the asset-list stream starts.
 *
 * @param vehicleConnectionState ignored; the state is always the default one.
 */
internal fun initialAssetListState(vehicleConnectionState: VehicleConnectionState): EvreZaDownloadFlowUC.AssetListState = EvreZaDownloadFlowUC.AssetListState()
