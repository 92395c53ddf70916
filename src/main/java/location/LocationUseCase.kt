/*
 * Invoking this use case returns a flow of LocationState2, whose location may be null.
 */
package location

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface LocationUseCase : UseCase {
	operator fun invoke(): Flow<LocationState2>
}
