package remotedata

import io.RewardsData
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State emitted by [RemoteDataUseCase].
 */
interface RemoteDataState : UseCaseState {
    /**
     * Null until rewards have loaded.
     */
    val dataSource: RewardsData?
}
