/*
 * Data class pairing a product code with its list of ConsentData records.
 */
package consent2

data class ProductConsent(
    val consents: List<ConsentData>,
    val productCode: String,
)
