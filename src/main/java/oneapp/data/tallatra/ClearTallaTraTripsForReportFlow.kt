/*
 * Adapts any upstream flow into a flow of SourceActionWithoutResultAggregator: each collect call
 * hands the upstream to a new ClearTallaTraTripsForReportCollector built with the repository and
 * clear flag.
 */
package oneapp.data.tallatra

import app.aggregation.SourceActionWithoutResultAggregator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClearTallaTraTripsForReportFlow(private val source: Flow<Any>,
        private val repository: TallaTraRepository,
        private val clear: Boolean) : Flow<SourceActionWithoutResultAggregator> {

    override suspend fun collect(collector: FlowCollector<SourceActionWithoutResultAggregator>) {
        source.collect(ClearTallaTraTripsForReportCollector(collector, repository, clear))
    }
}
