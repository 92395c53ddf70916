package analytics

import garage.subscription.analytics.SubscriptionActivationAnalytics
import oneapp.utils.bases.binding.vm.AnalyticsLoggable

/**
 * Logs the cancel of the subscription legal disclaimer dialog through the caller's event stream,
 * as the car entitlement cancel-button click.
 */
fun AnalyticsLoggable.trackLegalDisclaimerDismissed() {
    logEventAction.value = SubscriptionActivationAnalytics.cancelButtonClick()
}
