package oneapp.usecases.accidents

import accident.AccidentUseCase
import accident.CreateAccidentUseCase
import app.accident2.AccidentRepository
import kotlinx.coroutines.flow.Flow
import oneapp.utilsnative.api.errors.NoContentError

class UpdateAccidentNotesUC(
    private val accidentsRepository: AccidentRepository

) : CreateAccidentUseCase {


    override fun invoke(id: String, title: String?, description: String?): Flow<AccidentUseCase> =
        runSuspend(
            UpdateAccidentNotesState(
                isLoading = true
            ),

            { e ->
                UpdateAccidentNotesState(errors = e.toErrors())
            },

            {
                // A null title or description is passed to the repository as is.
                val accidents =
                    accidentsRepository.updateAccidentNotes(id, title, description)

                // a NoContentError is not reported as an error
                accidents.errors.filter{ it.throwable !is NoContentError }.let {
                    // This state carries only the remaining errors, so an empty list is the
                    // success case.
                    UpdateAccidentNotesState(
                        errors = it
                    )
                }
            }
        )
}
