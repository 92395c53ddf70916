/*
 * Turns each Boolean from the source into one locally cached report result. The Boolean value
 * itself is ignored. Each trigger reads trip categories and the vehicle summary for vin from the
 * repository's local source, then emits them as a local success.
 */
package oneapp.data.tallatra

import tallatra.GetReportTripsAggregator
import jalnonia.TripsWithSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class GetCachedTripsForReportFlow(private val source: Flow<Boolean>,
        private val repository: TallaTraRepository,
        private val vin: String) : Flow<GetReportTripsAggregator> {

    override suspend fun collect(collector: FlowCollector<GetReportTripsAggregator>) {
        source.collect(Collector(collector, repository, vin))
    }

    class Collector(private val collector: FlowCollector<GetReportTripsAggregator>,
            private val repository: TallaTraRepository,
            private val vin: String) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            with(repository.localSource) {
                // Missing category data becomes an empty trip list, while the summary is passed on
                // even when it is null.
                val trips = loadCategories().data.orEmpty()
                val summary = fetchVehicleData(vin).data
                GetReportTripsAggregator(Resource.Success(TripsWithSummary(trips, summary), DataSource2.Local())).also { collector.emit(it) }
            }
        }
    }
}
