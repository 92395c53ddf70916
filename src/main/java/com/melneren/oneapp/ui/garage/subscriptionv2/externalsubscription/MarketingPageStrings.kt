/*
 * Builds the marketing page texts for a subscription. Title and description come from its product
 * code value. The activation date and button label depend on whether the status is ACTIVE or
 * INACTIVE.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.externalsubscription

import androidx.compose.runtime.internal.StabilityInferred
import app.datetime.DateFormatter
import app.resources3.StringResourceIds
import app.strings.StringResolver
import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.utilsnative.extensions.empty
import subscription.text.ProductCodeTextProvider

@StabilityInferred(parameters = 0)
class MarketingPageStrings(
    private val stringProvider: StringResolver,
    private val dateTimeManager: DateFormatter,
    private val stringFactory: ProductCodeTextProvider
) {
    fun getTitleText(subscription: ExternalSubscription): String =
        stringFactory.getTitle(subscription.productCode.value)

    fun getDescriptionText(subscription: ExternalSubscription): String =
        stringFactory.getDescription(subscription.productCode.value)

    /**
     * For ACTIVE, the label, a space and the medium-format start date are joined; a null start
     * date leaves the label with a trailing space. INACTIVE shows no date.
     */
    fun getActivationDateText(subscription: ExternalSubscription): String =
        when (subscription.status) {
            ExternalSubscription.Status.ACTIVE -> {
                stringProvider.getLabel(StringResourceIds.subscriptions_activation_date) +
                        " " +
                        subscription.startDate?.let { dateTimeManager.getMediumDate(it) }.orEmpty()
            }

            ExternalSubscription.Status.INACTIVE -> {
                String.empty()
            }
        }

    fun getButtonText(subscription: ExternalSubscription): String {
        // ACTIVE offers the manage label and INACTIVE the activate label; the when covers both
        // statuses, so it needs no else branch.
        val labelId = when (subscription.status) {
            ExternalSubscription.Status.ACTIVE -> StringResourceIds.subscriptions_manage_button
            ExternalSubscription.Status.INACTIVE -> StringResourceIds.subscriptions_activate_button
        }

        return stringProvider.getLabel(labelId)
    }
}
