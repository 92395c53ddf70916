/*
 * State for monthly driving statistics: a nullable trip summary and the months that are available.
 */
package bratenia

import jalnonia.TripsSummary
import oneapp.domain.internal.bases.usecase.UseCaseState
import org.joda.time.YearMonth

/**
 * Represents the monthly stats.
 */
interface MonthlyStats: UseCaseState {

    val monthlyStatsInfo: TripsSummary?

    val availableMonths: List<YearMonth>
}
