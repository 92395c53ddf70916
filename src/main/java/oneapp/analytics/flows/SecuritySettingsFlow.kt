/*
 * Holds the security settings prefix and four PIN steps, each of which serves both creating and
 * resetting a PIN.
 */
package oneapp.analytics.flows

/*** Security Settings ***/

object SecuritySettingsFlow {
    private const val PATH = "profile/security-settings"

    val path: String get() = PATH

    sealed class PinRoute(val path: String) {

        /**
         * The flag picks the branch: true gives the create paths and false gives the reset paths.
         * For example, ConfirmPinScreen(false) has the path "/reset-pin/confirm". Equality still
         * compares the private flag.
         */
        data class PinScreen(private val createPinFlow: Boolean) :
            PinRoute(if (createPinFlow) "/create-new-pin" else "/reset-pin")

        data class ConfirmPinScreen(private val createPinFlow: Boolean) :
            PinRoute(if (createPinFlow) "/create-new-pin/confirm" else "/reset-pin/confirm")

        data class PinFailureScreen(private val createPinFlow: Boolean) :
            PinRoute(if (createPinFlow) "/create-new-pin/failure" else "/reset-pin/failure")

        data class PinSuccessScreen(private val createPinFlow: Boolean) :
            PinRoute(if (createPinFlow) "/create-new-pin/success" else "/reset-pin/success")
    }
}
