/*
 * Declares month filtering for a serial number's paged history: applyFilter takes a MonthSelector,
 * setScope takes a CoroutineScope, month exposes a YearMonth, and observeHistory emits
 * WelviViaState pages given a separate cacheScope.
 */
package app.valneto

import oneapp.chargehistory.MonthSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import org.joda.time.YearMonth

interface PrivorioFilterUseCase : UseCase {
    fun applyFilter(filter: MonthSelector)

    fun setScope(scope: CoroutineScope)

    val month: YearMonth

    fun observeHistory(cacheScope: CoroutineScope, serialNumber: String): Flow<WelviViaState>
}
