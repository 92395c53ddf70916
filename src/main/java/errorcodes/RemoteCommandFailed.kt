/*
 * Singleton FailureReason with a fixed id for a failed remote command.
 */
package errorcodes

import app.screen.FailureReason

object RemoteCommandFailed : FailureReason {
    override val id: String =
        "remote-command-failed"
}
