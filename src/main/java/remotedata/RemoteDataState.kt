package remotedata

import io.RewardsData
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State emitted by [RemoteDataUseCase].
 */
interface RemoteDataState : UseCaseState {
    /**
     * Non-null, so every emitted state carries a RewardsData.
     */
    val dataSource: RewardsData
}
