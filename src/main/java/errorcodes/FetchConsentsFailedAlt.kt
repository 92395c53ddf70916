/*
 * Singleton FailureReason; its id equals FetchConsentsFailedError's, so ids cannot separate them.
 */
package errorcodes

import app.screen.FailureReason

object FetchConsentsFailedAlt : FailureReason {
    override val id: String =
        "fetch-consents-failed"
}
