/*
 * Converts each summary from the upstream flow into its domain form and forwards it downstream. A
 * null summary, or a conversion that yields null, is forwarded as null.
 */
package oneapp.framework.sources.tallatra

import jalnonia.TripsSummary
import kotlinx.coroutines.flow.FlowCollector
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities.Summary
import oneapp.framework.transformations.toDomainSummary

class LatestTripsSummaryMapCollector(
    private val collector: FlowCollector<TripsSummary?>
) : FlowCollector<Summary?> {

    override suspend fun emit(value: Summary?) {
        collector.emit(value?.toDomainSummary())
    }

}
