/*
 * Holds the support prefix and the routes beneath it. Form submission routes take their last
 * segment from a status enum, and a separate enum maps contact asset kinds to labels.
 */
package oneapp.analytics.flows

import oneapp.utilsnative.extensions.empty

object SupportAnalyticsFlow {
    private const val PATH = "/support"

    val path: String get() = PATH

    sealed class SupportRoute(val path: String) {

        data object SupportTab : SupportRoute(String.empty)

        data object FAQ : SupportRoute("/faq")

        data object Contact : SupportRoute("/contact")

        data object ContactForm : SupportRoute("/contact-form")

        /**
         * The suffix is built from the status text, so FormSubmit(SubmitStatus.Error) gives
         * "/contact-form/error".
         */
        data class FormSubmit(private val status: SubmitStatus) :
            SupportRoute("/contact-form/${status.text}")

        data object CostTerms : SupportRoute("/contact/cost-terms")

        data object RSA : SupportRoute("/rsa")

        data object RSACostAndTerms : SupportRoute("/rsa/cost-and-terms")
    }

    enum class SubmitStatus(val text: String) {
        Success("success"),
        Error("error")
    }

    /**
     * Maps each contact asset kind to its label string; the support routes above do not use it.
     */
    enum class AssetType(val type: String) {
        EmailContact("email"),
        PhoneContact("phone"),
        SupportContact("support-contact")
    }
}
