/*
 * Carries the result of loading the user's subscription authorization, with a loading flag and
 * errors; the defaults give an idle state with no authorization.
 */
package oneapp.usecases.subscriptions

import app.subscriptions.SubscriptionAuthState
import oneapp.domain.dto.subscriptions.SubscriptionAuthorization
import oneapp.domain.internal.bases.source.Resource

data class GetUserAuthorizedDataState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val subscriptionAuthorization: SubscriptionAuthorization? = null
) : SubscriptionAuthState {
    override val authorization: SubscriptionAuthorization? get() = subscriptionAuthorization
}
