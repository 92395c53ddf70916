/*
 * Singleton FailureReason with a fixed id for a failed consents save.
 */
package errorcodes

import app.screen.FailureReason

object SaveConsentsFailed : FailureReason {
    override val id: String =
        "save-consents-failed"
}
