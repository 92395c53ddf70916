/*
 * Holds the result of sending a support form: the errors collected and whether sending is still in
 * progress.
 */
package oneapp.usecases.support.supportform

import oneapp.domain.internal.bases.source.Resource
import domain.usecase.ValidatedUseCase

data class SendSupportFormState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : ValidatedUseCase
