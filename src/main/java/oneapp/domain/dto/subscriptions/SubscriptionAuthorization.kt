/*
 * Holds the three possible authorisation outcomes for a subscription.
 */
package oneapp.domain.dto.subscriptions

enum class SubscriptionAuthorization {
    AUTHORISED,
    BLACKLISTED,
    NOT_AUTHORISED
}
