/*
 * Turns a product code into title, description and additional-detail text. Each method fills a
 * resource template with the code through the ResourceFormatter, then resolves the resulting key
 * through the StringResolver.
 */
package subscription.text

import app.resources3.StringResourceIds
import app.strings.ResourceFormatter
import app.strings.StringResolver

class ProductCodeTextProvider(private val stringProvider: StringResolver,

    private val dynamicStringKeyProvider: ResourceFormatter) {

    /**
     * Only the additional detail upper-cases the code; description and title lower-case it. For
     * example, "Xy1" gives "XY1" here and "xy1" in the other two.
     */
    fun getAdditionalDetail(productCode: String): String = stringProvider.formatStringKey(
        dynamicStringKeyProvider.formatResource(
            StringResourceIds.subscriptions_product_code_additional_detail,
            listOf(productCode.uppercase())
        )
    )


    fun getDescription(productCode: String): String = stringProvider.formatStringKey(
        dynamicStringKeyProvider.formatResource(
            StringResourceIds.subscriptions_product_code_description,
            listOf(productCode.lowercase())
        )
    )

    fun getTitle(productCode: String): String = stringProvider.formatStringKey(
        dynamicStringKeyProvider.formatResource(
            StringResourceIds.subscriptions_product_code_title,
            listOf(productCode.lowercase())
        )
    )

}
