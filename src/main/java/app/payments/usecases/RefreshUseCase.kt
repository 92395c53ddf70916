/*
 * Use case returning a flow of StatusResult states for a forceRefresh flag.
 */
package app.payments.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface RefreshUseCase: UseCase {
    fun refresh(forceRefresh: Boolean): Flow<StatusResult>
}
