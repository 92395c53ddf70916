package accident

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Use case for watching whether the user has been flagged to witness a specific accident.
 *
 * @see watchAccident
 */
interface AccidentByIdUseCase : UseCase {
	/**
	 * Starts watching whether the user is flagged for the given accident.
	 *
	 * @param accidentId The accident to check flag status for.
	 * @return A flow of [AccidentFlag] states.
	 */
	fun watchAccident(
		accidentId: String,
	): Flow<AccidentFlag>
}
