/*
 * Pairs each subscription with a backend product code and a terms code.
 */
package oneapp.domain.dto.subscriptions

enum class SubscriptionCode(
    val productCode: String,
    val termsCode: String
) {
    ProdStandardServices("PROD_STANDARDSERVICES", "STANDARD_CONSENT"),
    ProdRemoteServices("PROD_REMOTESERVICE", "STANDARD_CONSENT"),
    /**
     * Has the same product code as ProdStandardServices; only termsCode tells the two apart.
     */
    ProdSmartServices("PROD_STANDARDSERVICES", "SMART_CONSENT"),
    ProdConnectedInsurance("PROD_CONNECTEDINSURANCE", "INSURANCE_CONSENT");

    companion object
}
