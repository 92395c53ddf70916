package usecases3

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Use case used to handle privacy mode processing.
 */
interface PrivacyUseCase : UseCase {

    /**
     * Observer.
     */
    fun observe(isPrivacyEnabled: Boolean): Flow<NullableReadOnlyStatus>
}
