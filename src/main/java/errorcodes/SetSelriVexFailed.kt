/*
 * Singleton FailureReason; anything matching on ids sees it as set-preferred-dealer-failed.
 */
package errorcodes

import app.screen.FailureReason

object SetSelriVexFailed : FailureReason {
    override val id: String =
        "set-preferred-dealer-failed"
}
