/*
 * Wraps the local list of Privorio.PendingCommand items streamed by observePendingCommands; the
 * list is public and its errors are collected directly.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class ObservePendingCommandsAggregator(
    val localSource: Resource<List<Privorio.PendingCommand>>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return localSource.filterAggregators()
    }
}
