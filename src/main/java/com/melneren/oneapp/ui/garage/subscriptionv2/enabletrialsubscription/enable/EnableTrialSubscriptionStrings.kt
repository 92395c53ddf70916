/*
 * Resolves all display text for the enable-trial screen. Fixed labels come from StringResolver by
 * resource id. Product names come from ProductCodeTextProvider, keyed by the product's raw value.
 * Only the prompt description depends on the vehicle and the app brand.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable

import app.resources.AppDefaults
import app.resources3.StringResourceIds
import app.strings.StringResolver
import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.space
import subscription.SubscriptionProduct
import subscription.text.ProductCodeTextProvider

class EnableTrialSubscriptionStrings(
    private val stringProvider: StringResolver,
    private val stringFactory: ProductCodeTextProvider
) {
    fun getPromptDescription(vehicle: VehicleAggregator): String =
        if (AppDefaults.DEFAULT_BRAND.isSubaruApp)
            stringProvider.getLabel(StringResourceIds.activationPrompt_screen_description)
        else
            stringProvider.getFormattedString(
                StringResourceIds.activationPrompt_screen_description,
                "${vehicle.general?.brand?.displayName.orEmpty()}${String.space()}${vehicle.details?.carlineName.orEmpty()}"
            )

    fun getTrialDescription(): String = stringProvider.getLabel(StringResourceIds.enable_trial_subscription_description)

    fun getExternalServicesTitle(): String = stringProvider.getLabel(StringResourceIds.subscriptions_external_services)

    fun getSubscriptionStatusText(subscriptionStatus: ExternalSubscription.Status): String {
        // The when is an exhaustive expression with no else, so adding a Status value stops
        // compilation here until that value gets a label.
        val textResId = when (subscriptionStatus) {
            ExternalSubscription.Status.ACTIVE -> StringResourceIds.subscriptions_active
            ExternalSubscription.Status.INACTIVE -> StringResourceIds.subscriptions_inactive
        }
        return stringProvider.getLabel(textResId)
    }

    fun getProductName(productCode: SubscriptionProduct): String {
        // This passes productCode.value, not a resource id. ErrorStateFactory uses it to fill the
        // service-redirection message.
        return stringFactory.getTitle(productCode.value)
    }

    fun getPromptTitle(): String {
        return stringProvider.getLabel(StringResourceIds.activationPrompt_screen_title)
    }

    fun getManageTrialSectionTitle(): String {
        return stringProvider.getLabel(StringResourceIds.subscriptions_manage_trial_section_title)
    }
}
