package consent2

/**
 * The consents of every product, one ProductConsent per product code.
 */
data class ProductConsentList(
    val product_consents: List<ProductConsent>,
) {
    fun getProductConsents(): List<ProductConsent> = product_consents
}
