/*
 * Builds the payment-details route pattern, with a placeholder taken from the argument name, and
 * the concrete route for a given id.
 */
package app.payments.navigation

internal object PaymentDetailsRoute {
    data object Id : IdArgument {
        override val name: String = "id"
    }

    val route = "payment_details/${Id.placeholder}"

    fun routeFor(id: String) = "payment_details/$id"

    sealed interface IdArgument {
        val name: String

        val placeholder get() = "{$name}"
    }
}
