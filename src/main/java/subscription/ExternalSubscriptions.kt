package subscription

import oneapp.domain.dto.subscriptions.ExternalSubscription

/**
 * The external subscriptions of one vehicle, in the order the backend or the local store gave
 * them.
 */
data class ExternalSubscriptions(
    val subscriptions: List<ExternalSubscription>
)
