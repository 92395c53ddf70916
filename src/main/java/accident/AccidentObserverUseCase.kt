/*
 * Invoking this use case returns a flow of AccidentListUseCase states holding accident lists.
 */
package accident

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface AccidentObserverUseCase : UseCase {
	
	operator fun invoke(): Flow<AccidentListUseCase>
	
}
