/*
 * Wraps a flow of stored summaries so that each collect maps every emission to the domain summary
 * for the given vin and month. It passes both values to the mapping collector.
 */
package oneapp.framework.sources.tallatra

import jalnonia.TripsSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities.Summary
import org.joda.time.YearMonth

class TripsSummaryOfDateFlow(
    private val flow: Flow<Summary>,
    private val vin: String,
    private val month: YearMonth
) : Flow<TripsSummary?> {

    override suspend fun collect(collector: FlowCollector<TripsSummary?>) {
        flow.collect(TripsSummaryOfDateMapCollector(collector, vin, month))
    }

}
