/*
 * Reports a subscription availability lookup result, where isActive returns the available flag,
 * alongside the collected errors and loading status.
 */
package oneapp.usecases.subscriptions

import oneapp.domain.internal.bases.source.Resource
import app.subscriptions.SubscriptionActiveState

data class GetSubscriptionsAvailabilityByAsiCodeState(
    override val errors: List<Resource.Error<*>>,
    override val isLoading: Boolean,
    val available: Boolean
) : SubscriptionActiveState {
    override fun isActive(): Boolean = available
}
