package usecases3

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Refresh trigger and expose status boolean.
 */
interface FlowRefreshUseCase : UseCase {

    /**
     * Trigger new refresh.
     */
    fun refresh()

    /**
     * Exposed flow with status boolean.
     */
    operator fun invoke(): Flow<ReadOnlyStatus>
}
