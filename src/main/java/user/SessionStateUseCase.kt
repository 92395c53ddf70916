package user

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Observes the current authentication session state.
 */
interface SessionStateUseCase : UseCase {
	/**
	 * Called as useCase(); SessionState adds no members beyond UseCaseState.
	 */
	operator fun invoke(): Flow<SessionState>
}
