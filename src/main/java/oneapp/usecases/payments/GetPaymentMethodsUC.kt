/*
 * Turns a repository fetch of payment methods into a flow of StatusResult states, each one a
 * GetPaymentMethodsState. refresh gives runSuspend a loading state to start with, loadState as the
 * work to run, and errorState to map any thrown exception into a state. forceRefresh is passed
 * through unchanged to the repository.
 */
package oneapp.usecases.payments

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.payments.PaymentMethodsRepository
import app.payments.usecases.RefreshUseCase
import app.payments.usecases.StatusResult

class GetPaymentMethodsUC(
    private val paymentsRepository: PaymentMethodsRepository,
) : RefreshUseCase {

    /**
     * The starting state is built before any work runs, so it has no errors and no payment
     * methods.
     */
    override fun refresh(forceRefresh: Boolean): Flow<StatusResult> {
        return runSuspend(
            startWith = loadingState(),
            onError = { throwable -> errorState(throwable = throwable) },
        ) { loadState(forceRefresh = forceRefresh) }
    }

    private suspend fun loadState(forceRefresh: Boolean): StatusResult {
        // forceRefresh goes straight to getPaymentMethods; this class keeps no cache of its own.
        val result = paymentsRepository.getPaymentMethods(forceRefresh)
        return if (result.isSuccess) {
            stateWithErrors(result.data)
        } else {
            GetPaymentMethodsState(
                errors = emptyList(),
                isLoading = false,
                paymentMethods = result.error.data
            )
        }
    }

    /**
     * Loading marker: isLoading is true, with no errors and no payment methods.
     */
    private fun loadingState(): StatusResult = GetPaymentMethodsState(
        errors = emptyList(),
        isLoading = true,
        paymentMethods = null
    )

    /**
     * The state built here always has isLoading false and paymentMethods null, so callers get only
     * the errors.
     */
    private fun stateWithErrors(errors: List<Resource.Error<*>>): StatusResult =
        GetPaymentMethodsState(
            errors = errors,
            isLoading = false,
            paymentMethods = null
        )

    /**
     * Wraps the throwable as the only error, with source DataSource2.UseCase.
     */
    private fun errorState(throwable: Throwable): StatusResult = stateWithErrors(
        errors = listOf(
            Resource.Error<Nothing>(
                throwable = throwable,
                type = DataSource2.UseCase()
            )
        )
    )
}
