/*
 * Maps each summary emitted upstream to its domain form for a fixed vin and month. It forwards
 * exactly one downstream emission for each upstream value.
 */
package oneapp.framework.sources.tallatra

import jalnonia.TripsSummary
import kotlinx.coroutines.flow.FlowCollector
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities.Summary
import oneapp.framework.transformations.toDomainSummaryFor
import org.joda.time.YearMonth

class TripsSummaryOfDateMapCollector(
    private val collector: FlowCollector<TripsSummary?>,
    private val vin: String,
    private val month: YearMonth
) : FlowCollector<Summary> {

    override suspend fun emit(value: Summary) {
        collector.emit(value.toDomainSummaryFor(vin, month))
    }

}
