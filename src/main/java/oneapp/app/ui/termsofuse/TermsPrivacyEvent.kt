/*
 * Events that the content view model sends to its view.
 */
package oneapp.app.ui.termsofuse

sealed class TermsPrivacyEvent {
    data class OpenWebView(val content: String) : TermsPrivacyEvent()
}
