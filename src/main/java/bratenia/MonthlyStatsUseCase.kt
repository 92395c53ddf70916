package bratenia

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import org.joda.time.YearMonth

/**
 * Interface for the domain models regarding the monthly stats of driving analytics.
 */
interface MonthlyStatsUseCase : UseCase {

    /**
     * Plain invoke, not an operator, so callers must write invoke() explicitly.
     */
    fun invoke(): Flow<MonthlyStats>

    /**
     * Selects the given month
     */
    fun selectMonth(date: YearMonth)
}
