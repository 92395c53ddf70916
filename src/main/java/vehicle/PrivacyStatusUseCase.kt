/*
 * Use case invoked as a function to get a PrivacyState stream, plus a refresh call that takes no
 * arguments.
 */
package vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PrivacyStatusUseCase : UseCase {
    operator fun invoke(): Flow<PrivacyState>
    fun refresh()
}
