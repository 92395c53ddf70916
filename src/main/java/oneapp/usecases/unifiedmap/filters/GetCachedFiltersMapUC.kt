/*
 * Fetches the filter station for a UnifiedMapFiltersResultType from the repository and returns its
 * local source's value as data, together with the collected errors. runSuspend gets an empty
 * starting result, the mapping block and toErrorResult for thrown failures.
 */
package oneapp.usecases.unifiedmap.filters

import app.poi.aggregate.ChargingStationRepository
import app.usecase3.UnifiedMapFiltersUseCase
import oneapp.domain.dto.unifiedmap.filters.UnifiedMapFiltersResultType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class GetCachedFiltersMapUC(
    private val poiRepository: ChargingStationRepository
) : UnifiedMapFiltersUseCase {
    override fun loadFiltered(type: UnifiedMapFiltersResultType) =
        runSuspend(GetCachedFiltersMapResult(), onError = ::toErrorResult) {
            // Errors are collected from localSource, and data is its value, read once per call.
            with(poiRepository.getFilterStation(type)) {
                GetCachedFiltersMapResult(
                    errors = collectSources(),
                    data = localSource.data
                )
            }

        }

    private companion object {
        /**
         * On a throw the result carries one use-case error, and data stays null.
         */
        private fun toErrorResult(error: Throwable) = GetCachedFiltersMapResult(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
    }
}
