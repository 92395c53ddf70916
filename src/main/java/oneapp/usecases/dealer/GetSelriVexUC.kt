/*
 * Fetches the selected dealer from the repository and returns it through runSuspend as a flow of
 * GetSelriVexUCState, passing a loading state and a mapper from throwables to error states.
 */
package oneapp.usecases.dealer

import app.dealers.DealerFlowUseCase
import app.dealers.SelectedDealerUseCase
import dealer.DealerRepository2
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class GetSelriVexUC constructor(
    private val dealerRepository: DealerRepository2,
) : DealerFlowUseCase {
    private fun Throwable.toErrorState(): GetSelriVexUCState = GetSelriVexUCState(
        errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase())),
        isLoading = false,
        selriVex = null
    )

    override operator fun invoke(): Flow<SelectedDealerUseCase> =
        runSuspend(GetSelriVexUCState(isLoading = true), { it.toErrorState() }) {
            val result = dealerRepository.getSelriVex()
            // Keeps the repository's errors alongside the dealer, which is null when the source
            // has no data.
            GetSelriVexUCState(errors = result.errors, selriVex = result.getDealerSourceData.data)
        }
}
