package accident

import app.accident.AccidentDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State telling whether the user is flagged to witness an accident.
 *
 * @see isFlagged
 */
interface AccidentFlag : UseCaseState {
	/**
	 * Whether the user is flagged to witness the accident; `null` when no outcome is known.
	 */
	val isFlagged: Boolean?
	
	val accidentDetails: AccidentDetails?
}
