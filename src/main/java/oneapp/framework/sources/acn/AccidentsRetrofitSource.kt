/*
 * Reads and updates accident notes through a remote accidents API as a NoteSource; each method
 * runs its call inside executeRequest marked as a remote source, so callers get a Resource.
 */
package oneapp.framework.sources.acn

import app.accident.Accident
import app.accident.AccidentDetails
import network.api.AccidentsApi
import notes.NoteSource
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.network.models.AccidentNotesRequest
import oneapp.framework.transformations.toAccidentDetails
import oneapp.framework.transformations.toAccidentSummary

class AccidentsRetrofitSource(
    private val acnServiceAPI: AccidentsApi
) : NoteSource {
    override suspend fun getNotes(): Resource<List<Accident>> =
        executeRequest(DataSource2.Remote()) {
            // Accidents whose summary conversion yields null are dropped, so the list may be
            // shorter than the response.
            acnServiceAPI.getAccidents().mapNotNull { it.toAccidentSummary() }
        }

    override suspend fun getNote(id: String): Resource<AccidentDetails> =
        executeRequest(DataSource2.Remote()) {
            acnServiceAPI.getAccident(id).toAccidentDetails()
        }

    override suspend fun updateNote(id: String, title: String, description: String): Resource<Boolean> =
        executeRequest(DataSource2.Remote()) {
            acnServiceAPI.updateAccidentNotes(id, AccidentNotesRequest(title, description))
            // True is returned once the update call completes; its response is not inspected.
            true
        }
}
