/*
 * Streams monthly trip statistics for the selected vehicle, switching between one month's trips
 * and the overall summary. The vehicle stream drives everything. Each new vehicle restarts the
 * inner flows. Those flows combine the month chosen through selectMonth with the vehicle's
 * available periods before any trip data is requested.
 */
package oneapp.usecases.tallatra

import tallatra.TallaTraRepository2
import bratenia.MonthlyStats
import bratenia.MonthlyStatsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import org.joda.time.YearMonth
import app.vehicle.VehicleRuleStreamsUseCase

/**
 * selectedMonth starts as null and is one field shared by every flow that invoke returns, so a
 * month picked once applies to all collectors.
 */
class ObserveTallaTraSummaryUC(
    private val repository: TallaTraRepository2,
    private val observeSelectedVehicleUC: VehicleRuleStreamsUseCase
) : MonthlyStatsUseCase {

    // Private state
    private val selectedMonth = MutableStateFlow<YearMonth?>(null)

    override operator fun invoke(): Flow<MonthlyStats> {
        return runFlow(
            ObserveTallaTraSummaryState(isLoading = true),
            { t -> ObserveTallaTraSummaryState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.Generic()))) }
        ) {
            // flatMapLatest cancels the previous vehicle's streams when a new vehicle arrives, so
            // data for an old VIN stops being emitted.
            observeSelectedVehicleUC.observeRuleStreams(false, rule = VehicleAggregatorRule.General)
                .loadingFlow().flatMapLatest { vehicle ->
                val vin = vehicle.aggregator?.vin
                if (vin == null) {
                    // Without a VIN no repository call is made; only the vehicle's own errors are
                    // forwarded, with no summary given.
                    flowOf(ObserveTallaTraSummaryState(errors = vehicle.errors))
                } else {
                    // combine waits for both sources, but selectedMonth already holds null, so the
                    // overall summary loads as soon as the first periods list arrives; a null
                    // periods payload counts as an empty list.
                    combine(selectedMonth, repository.observeAvailablePeriods(vin)) { month, data ->
                        month to (data.availablePeriods.data ?: emptyList())
                    }.flatMapLatest { (selectedDate, datesList) ->
                        val realDates = datesList.map { it.yearMonth }
                        // Without a selected month that has data, the overall summary is shown
                        val summary = when (selectedDate != null && realDates.contains(selectedDate)) {
                            // Reached only when the chosen month is listed in realDates; a chosen
                            // month missing from that list takes the false branch.
                            true -> repository.getTripsForMonth(vin, date = selectedDate)
                            false -> repository.observeSummary(vin)
                        }
                        // Each emission carries realDates alongside the summary, so months without
                        // data are never offered.
                        summary.mapLatest { state ->
                            ObserveTallaTraSummaryState(
                                errors = state.collectSources(),
                                summary = state.tripSummary.data,
                                availablePeriods = realDates
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * StateFlow ignores a value equal to the current one, so picking the same month again triggers
     * no reload.
     */
    override fun selectMonth(yearMonth: YearMonth) {
        // Refetch data for requested month
        selectedMonth.value = yearMonth
    }
}
