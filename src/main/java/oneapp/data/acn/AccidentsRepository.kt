/*
 * Serves accidents from a note source: updating, fetching one and fetching all each map to a
 * single note call, and the raw result is wrapped in the matching aggregator with no
 * transformation.
 */
package oneapp.data.acn

import app.accident2.AccidentRepository
import app.accident2.GetAccidentAggregator
import app.accident2.GetAccidentsAggregator
import app.accident2.UpdateAccidentNotesAggregator
import notes.NoteSource

class AccidentsRepository(source: NoteSource) : AccidentRepository {
    private val accidentsSource: NoteSource = source
    /**
     * Arguments pass through positionally to updateNote, so their order must match that call's
     * parameters.
     */
    override suspend fun updateAccidentNotes(
        id: String, title: String, description: String,
    ): UpdateAccidentNotesAggregator =
        UpdateAccidentNotesAggregator(this.accidentsSource.updateNote(id, title, description))

    override suspend fun getAccident(id: String): GetAccidentAggregator =
        GetAccidentAggregator(this.accidentsSource.getNote(id))

    override suspend fun getAccidents(): GetAccidentsAggregator =
        GetAccidentsAggregator(this.accidentsSource.getNotes())
}
