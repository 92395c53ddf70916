/*
 * createAccident sends a title and description for an existing accident id to the repository's
 * updateAccidentNotes and reports the result as UpdateAccidentNotesState. runSuspend gets a
 * loading state and a mapper that wraps any thrown exception with a UseCase data source. It also
 * gets the update block.
 */
package oneapp.usecases.accidents

import accident.AccidentUseCase
import accident.CreateAccidentUseCase
import app.accident2.AccidentRepository
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.api.errors.NoContentError

class UpdateAccidentNotesUC(
    private val accidentsRepository: AccidentRepository

) : CreateAccidentUseCase {


    override fun createAccident(id: String, title: String, description: String): Flow<AccidentUseCase> =
        runSuspend(
            UpdateAccidentNotesState(
                isLoading = true
            ),

            { e ->
                UpdateAccidentNotesState(errors = listOf(Resource.Error<Nothing>(e, DataSource2.UseCase())))
            },

            {
                // The title and description are passed to the repository as is.
                val accidents =
                    accidentsRepository.updateAccidentNotes(id, title, description)

                // a NoContentError is not reported as an error
                accidents.errors.filter{ it.throwable !is NoContentError }.let {
                    // The state carries only the filtered errors. A response whose only error is a
                    // NoContentError therefore yields an empty error list, the same as a plain
                    // success.
                    UpdateAccidentNotesState(
                        errors = it
                    )
                }
            }
        )
}
