/*
 * Resolves the asset data needed to sync a vehicle's key and emits SyncSubstate values for the
 * given vin and flow type. Asset facts are read once from the key features, and then the first
 * matching branch picks a delegate stream that is forwarded in full. Failures arrive as
 * Resource.Error entries inside the substate, not as thrown exceptions.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.getFieldOrEmptyByVin
import oneapp.domain.dto.evreza.hasAssetForVin
import oneapp.domain.dto.evreza.hasMopAssetForVin
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.usecases.evreza.EvreZaDownloadFlowUC.SyncSubstate
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.toFlow
import kotlin.text.isBlank

internal suspend fun FlowCollector<SyncSubstate>.emitSyncAssetData(
    uc: EvreZaDownloadFlowUC,
    vin: String,
    flow: EvreZaFlow,
) {
    // Every branch decision below uses this one read of the key features and its SDK asset data.
    val aggregator = uc.keyService.getKeyFeatures()
    val assets = aggregator.sdkSource.data
    val hasAsset = assets.hasAssetForVin(vin).isTrue()
    val vehicleString = assets.getFieldOrEmptyByVin(vin)
    val hasMop = assets.hasMopAssetForVin(vin)

    val delegate: Flow<SyncSubstate> = when {
        // This check runs before readiness, so a guest with no asset for the vin gets
        // MissingAccessData even when the aggregator is ready.
        !hasAsset && flow == EvreZaFlow.Guest -> flowOf(
            SyncSubstate(
                resources = listOf(
                    Resource.Error(
                        throwable = DKInternalException(EvreZaError.MissingAccessData),
                        type = DataSource2.UseCase()
                    )
                )
            )
        )
        // A ready aggregator skips the asset lookup and passes its own errors through.
        aggregator.isReady() -> flowOf(SyncSubstate(resources = aggregator.getErrors()))
        // No vehicle entry found: owners query the assets again, guests get an error.
        vehicleString.isBlank() -> when (flow) {
            // flatMapLatest drops the asset load for an older query result once a newer result
            // arrives.
            EvreZaFlow.Owner -> uc.assetQueryFlow(uc.assetQueryFor(vin)).flatMapLatest { uc.loadAssetData(it) }
            EvreZaFlow.Guest -> SyncSubstate(
                resources = listOf(
                    Resource.Error(
                        throwable = DKInternalException(EvreZaError.MissingAccessData),
                        type = DataSource2.UseCase()
                    )
                )
            ).toFlow()
        }
        else -> if (hasMop) flowOf(
            SyncSubstate(vinRecovered = vehicleString, assetDataList = assets.orEmpty(), processing = true)
        ) else flowOf(
            SyncSubstate(
                resources = listOf(
                    Resource.Error(
                        throwable = DKInternalException(EvreZaError.WrongMopVehicleFlag),
                        type = DataSource2.SDK()
                    )
                )
            )
        )
    }

    emitAll(delegate)
}
