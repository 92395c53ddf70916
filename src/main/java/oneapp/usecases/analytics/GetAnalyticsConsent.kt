/*
 * State that wraps the stored analytics consent; enabled has no default, and null is a valid value
 * next to true and false.
 */
package oneapp.usecases.analytics

import oneapp.domain.internal.bases.source.Resource
import usecase.EnabledUseCase

data class GetAnalyticsConsent(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val enabled: Boolean?
) : EnabledUseCase
