/*
 * Holds the create-account prefix and three step suffixes, which CreateAccountScreen joins into
 * paths such as "/create-account/verify-account".
 */
package oneapp.analytics.flows

object CreateAccountFlow {
    private const val PATH = "/create-account"

    val path: String get() = PATH

    sealed class CreateAccountRoute(val path: String) {

        object PersonalDataRoute : CreateAccountRoute("/personal-data")

        object VerifyAccountRoute : CreateAccountRoute("/verify-account")

        object EnableBiometricSigninRoute : CreateAccountRoute("/enable-biometric-signin")

    }
}
