/*
 * Builds the add-payment-method route pattern, with a placeholder taken from the argument name,
 * and the concrete route that fills in a Boolean.
 */
package app.payments.navigation

internal object AddPaymentMethodRoute {
    data object ShowExpiredBanner : ExpiredBannerArgument {
        override val name: String = "v"
    }

    val route = "add_payment_method/${ShowExpiredBanner.placeholder}"

    fun routeFor(showExpiredBanner: Boolean) = "add_payment_method/$showExpiredBanner"

    sealed interface ExpiredBannerArgument {
        val name: String

        val placeholder get() = "{$name}"
    }
}
