/*
 * Reports errors and a loading flag for a payment method update, as a MarkerResult.
 */
package oneapp.usecases.payments

import oneapp.domain.internal.bases.source.Resource
import app.payments.usecases.MarkerResult

data class UpdatePaymentMethodState(
    override val errors: List<Resource.Error<*>>,
    override val isLoading: Boolean
): MarkerResult
