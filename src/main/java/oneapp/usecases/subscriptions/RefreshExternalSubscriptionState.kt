/*
 * Carries the state of refreshing one external subscription with loading and error fields; the
 * subscription has no default, so every instance must supply one.
 */
package oneapp.usecases.subscriptions

import app.subscriptions.ExternalSubscriptionState
import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.domain.internal.bases.source.Resource

data class RefreshExternalSubscriptionState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val subscription: ExternalSubscription,
) : ExternalSubscriptionState {
    override val externalSubscription: ExternalSubscription
        get() = subscription
}
