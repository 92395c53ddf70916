/*
 * Wraps one local Privorio.CommandResponse source, emitted by observePendingCommandEvents, and
 * exposes it publicly while collecting errors from it alone.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class ObservePendingCommandEventsAggregator(
    val localSource: Resource<Privorio.CommandResponse>,
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return localSource.filterAggregators()
    }
}
