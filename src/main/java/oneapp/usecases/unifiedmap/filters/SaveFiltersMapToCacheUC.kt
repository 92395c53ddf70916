/*
 * Hands a MapFilter to the repository's updateFilter and reports only the errors collected from
 * what it returns. A thrown failure goes through toErrorResult instead, which gives a single error
 * tagged DataSource2.UseCase().
 */
package oneapp.usecases.unifiedmap.filters

import app.bridevio.MapFilter
import app.poi.aggregate.ChargingStationRepository
import app.usecase3.FilterDataUseCase
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class SaveFiltersMapToCacheUC(
    private val poiRepository: ChargingStationRepository
) : FilterDataUseCase {

    /**
     * filterData goes to updateFilter as given, without any checks in this use case.
     */
    override fun applyFilters(filterData: MapFilter) =
        runSuspend(SaveFiltersMapResult(), onError = ::toErrorResult) {
            // Only the collected errors of updateFilter's return value are kept.
            with(poiRepository.updateFilter(filterData)) {
                SaveFiltersMapResult(errors = collectSources())
            }

        }

    private companion object {
        private fun toErrorResult(error: Throwable) = SaveFiltersMapResult(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
    }
}
