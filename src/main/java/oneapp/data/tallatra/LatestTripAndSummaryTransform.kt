/*
 * Maps a report-summary resource to a stream of vehicle summaries pushed into the given collector.
 * An error is re-emitted once with its throwable and type kept. Any other state drops its payload
 * and forwards what the local source observes for vin.
 */
package oneapp.data.tallatra

import jalnonia.TallaTraSummary
import jalnonia.TripReportSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import oneapp.domain.internal.bases.source.Resource

class LatestTripAndSummaryTransform(private val repository: TallaTraRepository,
        private val vin: String) {

    suspend operator fun invoke(collector: FlowCollector<Resource<TallaTraSummary>>,
            resource: Resource<TripReportSummary?>) {
        // Errors are passed through, anything else switches to the locally observed summary
        with(resource) {
            when (this) {
                is Resource.Error -> {
                    flowOf(Resource.Error<TallaTraSummary>(throwable, type))
                }
                else -> {
                    repository.localSource.observeVehicleState(vin)
                }
            }
        }.also { collector.emitAll(it) }
    }
}
