package com.melneren.oneapp.ui.garage

import app.resources3.StringResourceIds

/**
 * Represents the possible failure cases when editing a subscription.
 *
 * @property titleResId The string resource ID for the title.
 * @property descriptionResId The optional string resource ID for the description.
 */
enum class SubscriptionEditFailure(
    val titleResId: Int,
    val descriptionResId: Int? = null,
) {
    /** The failure case when automatic renewal cannot be updated. */
    AUTO_RENEW(
        titleResId = StringResourceIds.ManagePaidSubscription_Update_Incomplete,
    ),

    /** The failure case when a subscription cancellation cannot be processed. */
    CANCELLATION(
        titleResId = StringResourceIds.ManagePaidSubscription_Cancellation_Incomplete,
        descriptionResId = StringResourceIds.ManagePaidSubscription_Cancellation_Incomplete_description
    )
}
