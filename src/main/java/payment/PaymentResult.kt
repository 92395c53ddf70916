package payment

/**
 * A web payment that succeeded: the payment token and the flag the payment screen hands back
 * under "paymentMethodsAvailable".
 */
data class PaymentResult(
    val paymentToken: String,
    val hasPaymentMethods: Boolean,
)
