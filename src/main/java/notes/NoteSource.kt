/*
 * Suspending Source contract that reads and updates notes modeled as Accident and AccidentDetails,
 * with each outcome wrapped in a Resource.
 */
package notes

import app.accident.Accident
import app.accident.AccidentDetails
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface NoteSource : Source {

    suspend fun updateNote(id: String, title: String, description: String): Resource<Boolean>

    suspend fun getNote(id: String): Resource<AccidentDetails>

    suspend fun getNotes(): Resource<List<Accident>>

}
