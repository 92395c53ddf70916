/*
 * Builds the text for the subscription activation success dialog: a fixed title, a fixed continue
 * label, and a description chosen by how many product codes were activated. A single code yields a
 * description built from formatted resource keys that use the lowercased code. Several codes yield
 * a generic multi-product text. When any of them maps to the standard services product, a line
 * saying the vehicle needs an action is appended.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.subscriptionsuccess

import app.resources3.StringResourceIds
import app.strings.ResourceFormatter
import app.strings.StringResolver
import subscription.SubscriptionProduct

class SubscriptionStringFactory(
    private val stringProvider: StringResolver,
    private val dynamicStringKeyProvider: ResourceFormatter
) {

    val title: String
        get() = stringProvider.getLabel(StringResourceIds.subscriptions_activationFlow_success_screen_title)

    /**
     * For one code, for example ["ABC"], the list becomes ["abc"] and is used as format args for
     * both the description key and the product title key; the resolved title string is passed as
     * the second argument when resolving the description.
     */
    fun getDescription(productCodes: List<String>): String = when {
        productCodes.size == 1 -> {
            val formattedProductCode = productCodes.subList(0, 1)
                .map { productCode ->
                    productCode.lowercase()
                }

            stringProvider.formatStringKey(
                key = dynamicStringKeyProvider.formatResource(
                    resId = StringResourceIds.subscriptions_activationFlow_product_code_success_description,
                    formatArgs = formattedProductCode
                ),
                stringProvider.formatStringKey(
                    key = dynamicStringKeyProvider.formatResource(
                        resId = StringResourceIds.subscriptions_product_code_title,
                        formatArgs = formattedProductCode
                    ),
                )
            )
        }
        // Several codes get the generic text. An empty list falls through to the final else and
        // gets that same generic text.
        productCodes.size > 1 -> when {
            // Standard services also need an action on the vehicle
            productCodes.any { SubscriptionProduct.fromValue(it) == SubscriptionProduct.StandardServicesProduct } -> {
                // The two labels are joined with the platform line separator, so the
                // action-required text appears on its own line.
                stringProvider.getLabel(StringResourceIds.subscriptions_activationFlow_multiple_success_screen_description)
                        .plus(System.lineSeparator())
                        .plus(stringProvider.getLabel(StringResourceIds.subscriptions_activationFlow_actionRequiredOnVehicle_description))
            }
            else -> stringProvider.getLabel(StringResourceIds.subscriptions_activationFlow_multiple_success_screen_description)
        }
        else -> stringProvider.getLabel(StringResourceIds.subscriptions_activationFlow_multiple_success_screen_description)
    }

    val continueButtonText: String
        get() = stringProvider.getLabel(StringResourceIds.general_continue)
}
