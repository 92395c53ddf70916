/*
 * Builds the deactivation success description for a product code from two resource-based keys
 * formatted with the lowercased code.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription

import app.strings.ResourceFormatter
import app.strings.StringResolver
import app.resources3.StringResourceIds

class ProductCodeStrings(
    private val stringProvider: StringResolver,
    private val dynamicStringKeyProvider: ResourceFormatter,
) {
    /**
     * The code is lowercased once and used as the format argument for both resources, so "ABC"
     * gives "abc". The product-title key is resolved first, and its text is passed as the argument
     * when resolving the success-description key.
     */
    fun buildSuccessDescription(productCode: String): String {
        val productCodeArgs = listOf(productCode.lowercase())
        return stringProvider.formatStringKey(
            dynamicStringKeyProvider.formatResource(
                resId = StringResourceIds.subscriptions_deactivate_product_code_success_description,
                formatArgs = productCodeArgs,
            ),
            stringProvider.formatStringKey(
                dynamicStringKeyProvider.formatResource(
                    resId = StringResourceIds.subscriptions_product_code_title,
                    formatArgs = productCodeArgs,
                ),
            ),
        )
    }
}
