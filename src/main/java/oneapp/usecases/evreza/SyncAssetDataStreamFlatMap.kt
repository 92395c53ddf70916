package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * flatMapLatest lambda that checks for asset errors and refreshes or queries.
 *
 * If errors are present, returns a single-element flow with [EvreZaDownloadFlowUC.AssetQuery].
 * If no errors, triggers a repository refresh and returns an empty flow.
 *
 * @param assetList the [EvreZaDownloadFlowUC.AssetListState] to process.
 */
internal suspend fun FlowCollector<Any?>.syncAssetDataStreamFlatMap(uc: EvreZaDownloadFlowUC, assetList: EvreZaDownloadFlowUC.AssetListState) {
    emitAll(
        if (assetList.errors.isNotEmpty()) {
            flowOf(EvreZaDownloadFlowUC.AssetQuery(assetList.errors))
        } else {
            // The refresh runs as soon as this branch is chosen, before emitAll collects anything.
            // This branch then emits nothing itself.
            uc.assetListRepository.refresh()
            emptyFlow()
        },
    )
}
