/*
 * Accepts a terms version by fetching that version's product mapping from the aggregator provider
 * and reporting the collected sources as the state's error list. The work runs through runSuspend,
 * which also gets a loading state and a mapper for thrown failures.
 */
package oneapp.usecases.terms

import aggregators.TermsAggregatorProvider
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.terms.TermsState
import app.terms.TermsVersionUseCase

class AcceptTermsUC(
    private val repository: TermsAggregatorProvider
) : TermsVersionUseCase {

    override fun invoke(version: String): Flow<TermsState> {
        return runSuspend(
            AcceptTermsUCState(errors = emptyList(), isLoading = true),
            ::toErrorState
        ) {
            val aggregatorAction = repository.getProductMapping(version)
            val sources = aggregatorAction.collectSources()
            AcceptTermsUCState(errors = sources)
        }
    }

    private fun toErrorState(
        e: Throwable
    ): AcceptTermsUCState {
        // Any throwable becomes one Resource.Error tagged with a generic data source, and
        // isLoading is left false.
        return AcceptTermsUCState(
            errors = listOf(Resource.Error<Nothing>(e, DataSource2.Generic()))
        )
    }
}
