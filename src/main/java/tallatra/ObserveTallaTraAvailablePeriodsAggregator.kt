/*
 * Holds the resource with a list of monthly overview dates and passes it as the only source to
 * filterAggregators.
 */
package tallatra

import app.aggregation.SourceActionAggregator
import jalnonia.TripsSummary
import oneapp.domain.internal.bases.source.Resource

data class ObserveTallaTraAvailablePeriodsAggregator(
    val availablePeriods: Resource<List<TripsSummary.OverviewDate.Monthly>>,
) : SourceActionAggregator() {

    override fun collectSources() = filterAggregators(
        availablePeriods,
    )
}
