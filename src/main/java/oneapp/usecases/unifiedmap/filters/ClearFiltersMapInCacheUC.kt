/*
 * Asks the charging-station repository for its filter state and keeps only the errors, as a
 * ClearFiltersMapResult. The block given to runSuspend builds the normal result from
 * collectSources() on the returned state, and any throw is mapped by toErrorResult instead.
 */
package oneapp.usecases.unifiedmap.filters

import app.poi.aggregate.ChargingStationRepository
import app.usecase3.NoArgUseCase
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class ClearFiltersMapInCacheUC(
    private val poiRepository: ChargingStationRepository
) : NoArgUseCase {

    override operator fun invoke() =
        runSuspend(ClearFiltersMapResult(), onError = ::toErrorResult) {
            // Only the collected errors are used; no filter data is returned.
            with(poiRepository.getFilterState()) {
                ClearFiltersMapResult(errors = collectSources())
            }

        }

    private companion object {
        /**
         * Wraps the Throwable as one Resource.Error tagged DataSource2.UseCase(), so a failure
         * result holds exactly one error.
         */
        private fun toErrorResult(error: Throwable) = ClearFiltersMapResult(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
    }
}
