/*
 * State carrying a list of accidents, emitted by AccidentObserverUseCase's flow.
 */
package accident

import app.accident.Accident
import oneapp.domain.internal.bases.usecase.UseCaseState

interface AccidentListUseCase : UseCaseState {
	
	val accidents: List<Accident>
}
