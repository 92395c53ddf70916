/*
 * Holds an immutable snapshot of subscription loading: a loading flag, errors, trial, available
 * and paid subscriptions, external subscriptions and an access token. Every field has a default,
 * so the no-argument instance is an idle, empty state.
 */
package oneapp.usecases.subscriptions

import app.subscriptions.SubscriptionInputs
import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.domain.internal.bases.source.Resource
import subscription.Subscription

data class GetSubscriptionsState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val trialSubscriptions: List<Subscription> = emptyList(),
    val availableSubscriptions: List<Subscription> = emptyList(),
    val paidSubscriptions: List<Subscription> = emptyList(),
    override val accessToken: String? = null,
    override val externalSubscriptions: List<ExternalSubscription> = emptyList(),
    val vehicleSubscriptionsErrors: List<Resource.Error<*>> = emptyList(),
    val externalSubscriptionsErrors: List<Resource.Error<*>> = emptyList(),
    val assetsBaseUrl: String? = null
) : SubscriptionInputs {
    /**
     * Only vehicle-side errors are exposed here, while external subscription errors are kept in
     * their own list.
     */
    override val sources: List<Resource.Error<*>> get() = vehicleSubscriptionsErrors
    override val products: List<Subscription> get() = trialSubscriptions
    override val vin: String? get() = assetsBaseUrl
}
