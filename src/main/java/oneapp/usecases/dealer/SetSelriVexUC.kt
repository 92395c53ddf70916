/*
 * Saves a chosen dealer by building a SetSelriVex request from the dealer code, the auth GUID and
 * the brand API code and sending it through the dealer repository, all inside runSuspend with a
 * loading state and an error mapper.
 */
package oneapp.usecases.dealer

import app.dealers.DealerSelectionUseCase
import app.dealers.DealerStatusUseCase
import app.domain.aggregators.AggregatorProvider
import app.selrivex.SetSelriVex
import dealer.DealerRepository2
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class SetSelriVexUC constructor(
    private val dealerRepository: DealerRepository2,
    private val appRepository: AggregatorProvider,
) : DealerSelectionUseCase {
    /**
     * Maps a thrown error into a state that holds only that error.
     */
    private fun Throwable.toErrorState(): SetSelriVexUCState = SetSelriVexUCState(
        errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase())), isLoading = false)

    override fun selectDealer(dealer: Dealer): Flow<DealerStatusUseCase> {
        return runSuspend(SetSelriVexUCState(isLoading = true), { it.toErrorState() }) {
            val authAggregator = appRepository.getAuthAggregator()
            val appBrandAggregator = appRepository.appBrandAggregator
            val request = SetSelriVex(
                dlrCode = dealer.dealerCode,
                guid = authAggregator.authData.guid,
                brandCode = appBrandAggregator.appBrandSourceData.data?.apiCode
            )
            // The request is only sent when both the auth data and the brand loaded without errors.
            val setResult = if (authAggregator.hasSources() || appBrandAggregator.hasSources()) {
                // Skipping the call leaves setResult null, so no request errors are reported.
                null
            } else {
                dealerRepository.setSelriVex(request)
            }
            // Request errors come first, then auth and brand errors; when setResult is null,
            // listOfNotNull gives an empty list and flattening it adds nothing.
            SetSelriVexUCState(
                errors = listOfNotNull(setResult?.errors).flatten() +
                        authAggregator.errors +
                        appBrandAggregator.errors,
            )
        }
    }
}
