/*
 * Marks whether a subscription is paid or a trial.
 */
package oneapp.domain.dto.subscriptions

enum class SubscriptionType {
    PAID,
    TRIAL
}
