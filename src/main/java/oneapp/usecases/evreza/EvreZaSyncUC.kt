/*
 * Runs the all-keys sync and the asset-data sync together and folds their latest states into one
 * EvreZaSyncUCState, so callers watch a single loading flag and one error list.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyInvokeUseCase2
import app.evreza.usecase.KeyStateFlowUseCase
import app.evreza.usecase.KeyStateUseCase2
import kotlinx.coroutines.flow.combine
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class EvreZaSyncUC(
    private val syncAllKeysUC: KeyStateUseCase2,
    private val syncAssetDataUC: KeyStateFlowUseCase
) : KeyInvokeUseCase2 {

    override fun invoke() =
        runFlow(
            startWith = EvreZaSyncUCState(isLoading = true),
            onError = { it.toErrorState() },
        ) {
            // combine waits for a first value from each flow and then re-emits on every update
            // from either; errors are concatenated and the result stays loading while either side
            // loads, e.g. keys finished but assets still loading gives isLoading true.
            combine(
                syncAllKeysUC.invoke().loadingFlow(),
                syncAssetDataUC.invoke().loadingFlow(),
            ) { remoteKeysSyncUCState, syncAssetImagesAndVehiclesUCState ->
                EvreZaSyncUCState(
                    errors = remoteKeysSyncUCState.errors + syncAssetImagesAndVehiclesUCState.errors,
                    isLoading = remoteKeysSyncUCState.isLoading || syncAssetImagesAndVehiclesUCState.isLoading,
                )
            }
        }

    // region Helpers
    private fun Throwable.toErrorState() = EvreZaSyncUCState(
        errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
    )
    // endregion
}
