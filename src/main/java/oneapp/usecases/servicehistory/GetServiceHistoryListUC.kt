/*
 * Fetches the service history once and turns the result into a GetServiceHistoryListUCState,
 * starting from a loading state and mapping a thrown error to a state with one generic error.
 */
package oneapp.usecases.servicehistory

import dashboard.observe.ObserveCardsUseCase
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.servicehistory2.ServiceHistorySource

class GetServiceHistoryListUC(
    private val serviceHistoryRepository: ServiceHistorySource
) : ObserveCardsUseCase {
    override fun invoke() = runSuspend(
        startWith = GetServiceHistoryListUCState(isLoading = true),
        onError = { error ->
            GetServiceHistoryListUCState(errors = listOf(Resource.Error<Nothing>(error, DataSource2.Generic())))
        }
    ) {
        val serviceHistoryResult = serviceHistoryRepository.fetchServiceHistory()

        // A missing remote payload yields an empty list, while the repository's errors are still
        // passed on.
        GetServiceHistoryListUCState(
            list = serviceHistoryResult.remoteSource.data?.serviceHistories
                ?: emptyList(),
            errors = serviceHistoryResult.errors
        )
    }
}
