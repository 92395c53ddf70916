/*
 * Holds the texts and image URL the marketing page shows; the view model rebuilds every field from
 * one subscription.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.externalsubscription

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ExternalSubscriptionMarketingPageState(
    val title: String,
    val imageUrl: String,
    val description: String,
    val activationDate: String,
    val buttonText: String
)
