/*
 * Merges the key state and asset list streams into one sync progress state. It starts with a
 * loading state, and runFlow turns thrown errors into an error state.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyInvokeUseCase
import app.evreza.usecase.KeyStateFlag3
import app.evreza.usecase.KeyListUseCase
import app.evreza.usecase.KeyStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

internal class EvreZaSyncObserverUC(
    private val observeSyncAllKeysUC: KeyStateUseCase,
    private val observeSyncAssetDataUC: KeyListUseCase
) : KeyInvokeUseCase {
    override fun invoke(): Flow<KeyStateFlag3> = runFlow(
        startWith = EvreZaSyncObserverUCState(isLoading = true),
        onError = { toErrorState(it) }
    ) {
        // combine emits once both sources have a value, then on each change. Errors are joined
        // with keys first; for example, keys loading and assets done gives isLoading true and
        // syncFinished false.
        combine(
            observeSyncAllKeysUC(),
            observeSyncAssetDataUC(),
            transform = { keyState, assetDataState ->
                EvreZaSyncObserverUCState(
                    errors = keyState.errors + assetDataState.errors,
                    isLoading = keyState.isLoading || assetDataState.isLoading,
                    syncFinished = !keyState.isLoading && !assetDataState.isLoading
                )
            }
        )
    }

    /**
     * Wraps the thrown error as a single Resource.Error tagged with a use-case data source.
     */
    private fun toErrorState(error: Throwable) = EvreZaSyncObserverUCState(
        errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
    )
}
