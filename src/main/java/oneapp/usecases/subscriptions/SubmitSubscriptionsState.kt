/*
 * Reports only loading and errors for a subscription submit, and carries no result data.
 */
package oneapp.usecases.subscriptions

import app.subscriptions.SubscriptionUseCaseMarker
import oneapp.domain.internal.bases.source.Resource

data class SubmitSubscriptionsState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : SubscriptionUseCaseMarker
