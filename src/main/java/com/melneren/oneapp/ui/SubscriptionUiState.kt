/*
 * Models the subscription screen as one of four exclusive states: loading, empty, paid prices only
 * when no trial subscriptions exist, or items to show.
 */
package com.melneren.oneapp.ui

import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionUIItem
import java.util.ArrayList

sealed class SubscriptionUiState {
    object Loading : SubscriptionUiState()
    data class NoTrailSubscriptionsOnlyPaidSubscriptions(val subscriptionPrices: ArrayList<SubscriptionPrices>) :
        SubscriptionUiState()

    object Empty : SubscriptionUiState()
    data class ShowSubscriptionItems(val list: ArrayList<SubscriptionUIItem>) :
        SubscriptionUiState()

}
