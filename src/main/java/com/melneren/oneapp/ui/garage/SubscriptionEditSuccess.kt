package com.melneren.oneapp.ui.garage

import java.io.Serializable

/**
 * What the payment success screen shows after a subscription edit, passed under
 * "subscriptionEditSuccessKey".
 *
 * @property titleResId The string resource ID for the toolbar title.
 * @property firstLineResId The string resource ID for the first description line.
 * @property secondLineResId The optional string resource ID for the second line; it is formatted
 * with the customer's email.
 */
data class SubscriptionEditSuccess(
    val titleResId: Int,
    val firstLineResId: Int,
    val secondLineResId: Int? = null,
) : Serializable
