/*
 * Loads the accident list once and reports it as a state stream. runSuspend gets a loading state,
 * an exception-to-errors mapper, and a block that fetches all accidents and pairs them with any
 * repository errors.
 */
package oneapp.usecases.accidents

import accident.AccidentObserverUseCase
import accident.AccidentListUseCase
import app.accident2.AccidentRepository
import kotlinx.coroutines.flow.Flow

class GetAccidentsUC(
    private val accidentsRepository: AccidentRepository

) :
    AccidentObserverUseCase {


    override operator fun invoke(): Flow<AccidentListUseCase> = runSuspend(
        GetAccidentsState(
            isLoading = true
        ),

        { e ->
            GetAccidentsState(errors = errorStates(e))
        },

        {
            val accidents = accidentsRepository.getAccidents()
            // A null list becomes an empty one, so consumers get an empty list rather than null.
            GetAccidentsState(
                errors = accidents.errors,
                accidents = accidents.source.data.orEmpty()
            )

        })
}
