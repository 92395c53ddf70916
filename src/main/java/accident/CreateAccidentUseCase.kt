package accident

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Use case for reporting an accident.
 */
interface CreateAccidentUseCase: UseCase {
	/**
	 * Starts the accident reporting workflow.
	 *
	 * @param id The id of the accident.
	 * @param title Title that makes it easier to identify the accident.
	 * @param description Human-readable description of the accident.
	 * @return A flow of [AccidentUseCase] reporting the current workflow status.
	 */
	fun createAccident(id: String, title: String, description: String): Flow<AccidentUseCase>
}
