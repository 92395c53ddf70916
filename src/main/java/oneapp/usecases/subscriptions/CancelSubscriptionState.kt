/*
 * Holds the result of a subscription cancellation: the collected errors and whether it is loading.
 */
package oneapp.usecases.subscriptions

import oneapp.domain.internal.bases.source.Resource
import app.subscriptions.SubscriptionState

data class CancelSubscriptionState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false
) : SubscriptionState
