/*
 * Carries the iframe settings as required, non-null strings, including flag-like fields such as
 * showDefaultPayment and isFirstCard; the empty companion object gives other code a place to
 * attach extension members.
 */
package app.payment

data class IFrameParams(
    val baseUrl: String,
    val appBrand: String,
    val brand: String,
    val language: String,
    val region: String,
    val tenantId: String,
    val token: String,
    val key: String,
    val signature: String,
    val paymentType: String,
    val showDefaultPayment: String,
    val gen: String,
    val accountId: String,
    val country: String,
    val pageId: String,
    val paymentGateway: String,
    val currency: String,
    val isFirstCard: String,
) {

    companion object
}
