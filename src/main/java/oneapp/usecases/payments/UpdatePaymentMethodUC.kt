/*
 * Runs a payment method update through the repository and reports progress as a flow of
 * MarkerResult states. updateMethod gives runSuspend a loading state first, updateState as the
 * work, and errorState to map any thrown exception. Every state is an UpdatePaymentMethodState,
 * which holds only errors and a loading flag, so no updated data reaches the caller.
 */
package oneapp.usecases.payments

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.payment.UpdatePaymentMethod
import oneapp.domain.payments.PaymentMethodsRepository
import app.payments.usecases.MarkerResult
import app.payments.usecases.UpdatePaymentMethodUseCase

class UpdatePaymentMethodUC(
    private val paymentsRepository: PaymentMethodsRepository,
) : UpdatePaymentMethodUseCase {

    override fun updateMethod(
        paymentMethodId: String,
        updatePaymentMethod: UpdatePaymentMethod
    ): Flow<MarkerResult> {
        return runSuspend(
            startWith = loadingState(),
            onError = { throwable -> errorState(throwable = throwable) },
        ) {
            updateState(
                paymentMethodId = paymentMethodId,
                updatePaymentMethod = updatePaymentMethod
            )
        }
    }

    private suspend fun updateState(
        paymentMethodId: String,
        updatePaymentMethod: UpdatePaymentMethod
    ): MarkerResult {
        // The id and update body go to the repository unchanged.
        val result = paymentsRepository.updatePaymentMethod(
            id = paymentMethodId,
            updatePaymentMethod = updatePaymentMethod
        )
        // result.data fills the errors list of the final state (it is the first positional
        // argument), and isLoading is set to false.
        return UpdatePaymentMethodState(
            result.data,
            isLoading = false
        )
    }

    /**
     * Loading marker: isLoading is true and there are no errors.
     */
    private fun loadingState(): MarkerResult = UpdatePaymentMethodState(
        errors = emptyList(),
        isLoading = true
    )

    /**
     * Final state with the given errors and isLoading false; errorState passes it a list with one
     * item.
     */
    private fun stateWithErrors(errors: List<Resource.Error<*>>): MarkerResult =
        UpdatePaymentMethodState(
            errors = errors,
            isLoading = false
        )

    /**
     * Wraps the throwable as the only error, tagged with source DataSource2.UseCase.
     */
    private fun errorState(throwable: Throwable): MarkerResult = stateWithErrors(
        errors = listOf(
            Resource.Error<Nothing>(
                throwable = throwable,
                type = DataSource2.UseCase()
            )
        )
    )
}
