/*
 * Builds a country-boundaries state for one ISO key from an aggregator, with a loading state as
 * the start value and any thrown exception mapped to a state holding that single error.
 */
package oneapp.usecases.country

import app.boundaries.CountryBoundariesAggregatorFactory
import app.usecase.stream.IsoFlowUseCase
import app.usecase.stream.SessionUseCase
import geo.country.CountryIsoKey
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class GetCountryBoundariesUC(
    private val countryRepository: CountryBoundariesAggregatorFactory
) : IsoFlowUseCase {

    /**
     * Boundaries come from the aggregator's source data and errors from collectSources, so one
     * state can carry both data and per-source errors.
     */
    override fun flowFor(iso: CountryIsoKey): Flow<SessionUseCase> =
        runSuspend(
            startWith = GetCountryBoundariesState(isLoading = true),
            onError = { it.toErrorState() },
            function = {
                val aggregator = countryRepository.createAggregator(iso)
                val countryBoundaries = aggregator.sourceData.data
                GetCountryBoundariesState(errors = aggregator.collectSources(), countryBoundaries = countryBoundaries)
            }
        )

    private fun Throwable.toErrorState() =
        GetCountryBoundariesState(errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase())))
}
