/*
 * An exception carrying one subscription error code; only ORCH_8028 is defined.
 */
package oneapp.data.subscriptions

data class SubscriptionException(
    val code: Code
) : java.lang.Exception() {
    enum class Code(val value: String) {
            ORCH_8028("ORCH-8028")
    }
}
