/*
 * Contract for a use case that streams vehicle health status results.
 */
package usecase.status

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface StatusUseCase : UseCase {

    operator fun invoke(): Flow<StatusResult>
}
