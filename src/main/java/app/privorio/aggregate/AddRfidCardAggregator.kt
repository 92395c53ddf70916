/*
 * Holds a Unit result with no payload and reports errors by passing only that remoteSource to the
 * inherited filterAggregators.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import kotlin.Unit
import oneapp.domain.internal.bases.source.Resource

data class AddRfidCardAggregator(
    val remoteSource: Resource<Unit>
): SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(remoteSource)
    }
}
