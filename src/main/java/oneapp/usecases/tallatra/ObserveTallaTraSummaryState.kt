/*
 * Immutable monthly summary state exposing a TripsSummary and its YearMonth periods through
 * MonthlyStats getters.
 */
package oneapp.usecases.tallatra

import bratenia.MonthlyStats
import jalnonia.TripsSummary
import oneapp.domain.internal.bases.source.Resource
import org.joda.time.YearMonth

internal data class ObserveTallaTraSummaryState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val summary: TripsSummary? = null,
    val availablePeriods: List<YearMonth> = emptyList(),
) : MonthlyStats {

    override val monthlyStatsInfo: TripsSummary?
        get() = summary
    override val availableMonths: List<YearMonth>
        get() = availablePeriods
}
