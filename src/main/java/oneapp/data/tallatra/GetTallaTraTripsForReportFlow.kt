/*
 * Fetches a trip report from the remote source on each Boolean trigger, caches it locally and
 * forwards the remote result unchanged. The flow only copies its parameters into a fresh Collector
 * for each collect call. The Collector makes the remote call, saves the trips under the vin, may
 * store an updated summary, and then emits. The local writes finish before the downstream sees the
 * result.
 */
package oneapp.data.tallatra

import jalnonia.TallaTraListOfSummary
import jalnonia.NonNegativeDouble
import jalnonia.TripReportSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.tallatra.FileType
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero
import org.joda.time.DateTime

class GetTallaTraTripsForReportFlow(private val source: Flow<Boolean>,
        private val repository: TallaTraRepository,
        private val reportSummary: TripReportSummary?,
        private val count: Int,
        private val from: DateTime?,
        private val to: DateTime?,
        private val category: TripCategory?,
        private val fullReport: Boolean,
        private val fileType: FileType) : Flow<Resource<TallaTraListOfSummary>> {

    override suspend fun collect(collector: FlowCollector<Resource<TallaTraListOfSummary>>) {
        source.collect(Collector(
                collector,
                repository,
                reportSummary,
                count,
                from,
                to,
                category,
                fullReport,
                fileType))
    }

    class Collector(private val collector: FlowCollector<Resource<TallaTraListOfSummary>>,
            private val repository: TallaTraRepository,
            private val reportSummary: TripReportSummary?,
            private val count: Int,
            private val from: DateTime?,
            private val to: DateTime?,
            private val category: TripCategory?,
            private val fullReport: Boolean,
            private val fileType: FileType) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            with(repository.remoteSource) {
                // A null reportSummary gives an empty vin through orEmpty. The trigger value is
                // never read.
                val summaries = getSummaryForPeriod(reportSummary?.vin.orEmpty(), count, from, to, category, fullReport)
                with(repository.localSource) {
                    // Trips are saved even when the remote result has no data; in that case an
                    // empty list is saved.
                    summaries.data?.trips.orEmpty().also {
                        saveTrips(reportSummary?.vin.orEmpty(), it)
                    }
                    // The summary with total distance and period is only stored for full or Excel reports
                    if (fullReport || fileType == FileType.EXCEL) {
                        // The total distance is the sum of each summary's trip distance, with
                        // missing distances counted as zero, so 12.5 and null give 12.5. If
                        // reportSummary is null, the copy is null and null is stored.
                        storeVehicleData(reportSummary?.copy(
                                totalDistance = NonNegativeDouble(summaries.data?.summary?.sumByDouble { it.tripSummary?.totalDistance?.value.orZero() }),
                                from = summaries.data?.from,
                                to = summaries.data?.to))
                    }
                }
                // Emitted after the local writes, whatever kind of result the remote call
                // returned.
                collector.emit(summaries)
            }
        }
    }
}
