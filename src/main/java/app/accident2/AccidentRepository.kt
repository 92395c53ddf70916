/*
 * Declares suspending accident operations: listing all, fetching one by id, and updating its title
 * and description notes.
 */
package app.accident2

interface AccidentRepository {
    suspend fun getAccidents(): GetAccidentsAggregator
    suspend fun getAccident(id: String): GetAccidentAggregator
    suspend fun updateAccidentNotes(id: String, title: String, description: String): UpdateAccidentNotesAggregator
}
