/*
 * Exposes paged consumption history for one serial number, filtered by month. A month filter in a
 * state flow and a retry signal feed one stream, and each new value restarts the repository query.
 * Paged results are cached in the caller's scope and wrapped in state objects, and failures become
 * an error state.
 */
package oneapp.usecases.privorio

import androidx.paging.cachedIn
import oneapp.chargehistory.MonthSelector
import app.datetime.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import org.joda.time.YearMonth
import app.privorio.aggregate.PrivorioService
import app.valneto.WelviViaState
import app.valneto.PrivorioFilterUseCase

class GetWelviViaUC(
    dateTimeManager: DateFormatter,
    private val repository: PrivorioService,
) : PrivorioFilterUseCase {
    /**
     * Read once at construction, so month stays fixed for the object's lifetime.
     */
    private val currentMonth: YearMonth = dateTimeManager.getCurrentMonth()
    /**
     * Must stay below currentMonth: property initializers run in declaration order, so month
     * would otherwise read an unset value.
     */
    private val filterState = MutableStateFlow<MonthSelector>(MonthSelector.Default(month))
    /**
     * With no replay or buffer, a signal sent while observeHistory is not being collected is
     * dropped.
     */
    private val retrySignal = MutableSharedFlow<Unit>()

    /**
     * flatMapLatest cancels the previous query whenever the filter changes or a retry arrives.
     * Only the month number is passed, or null when no month is selected.
     */
    override fun observeHistory(cacheScope: CoroutineScope, serialNumber: String): Flow<WelviViaState> =
        runFlow(
            GetWelviViaUCState(isLoading = true),
            { err -> toFailureState(err) },
        ) {
            // A retry re-emits the current filter so the history is loaded again
            merge(filterState, retrySignal.map { filterState.value })
                .flatMapLatest { filter ->
                    repository.observeConsumption(serialNumber, filter.selectedMonth?.monthOfYear)
                        .map { it.pagination }
                        .cachedIn(cacheScope)
                        .mapLatest { data -> GetWelviViaUCState(data = data) }
                }
        }

    override fun applyFilter(filter: MonthSelector) {
        filterState.value = filter
    }

    override fun setScope(scope: CoroutineScope) {
        scope.launch {
            // Makes observeHistory reload the current filter.
            retrySignal.emit(Unit)
        }
    }

    override val month: YearMonth
        get() = currentMonth

    /**
     * Wraps the throwable in a single use-case error, with no data.
     */
    private fun toFailureState(error: Throwable) = GetWelviViaUCState(
        errors = listOf(
            Resource.Error<Nothing>(
                throwable = error,
                type = DataSource2.UseCase(),
            ),
        ),
    )
}
