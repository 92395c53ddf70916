/*
 * Presents stored summaries as domain summaries. Each collect starts collecting the wrapped flow
 * and sends every value through the mapping collector.
 */
package oneapp.framework.sources.tallatra

import jalnonia.TripsSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities.Summary

class LatestTripsSummaryFlow(
    private val flow: Flow<Summary?>
) : Flow<TripsSummary?> {

    override suspend fun collect(collector: FlowCollector<TripsSummary?>) {
        flow.collect(LatestTripsSummaryMapCollector(collector))
    }

}
