/*
 * Singleton FailureReason with a fixed id for a failed settings save.
 */
package errorcodes

import app.screen.FailureReason

object SaveSettingsFailed : FailureReason {
    override val id: String =
        "save-settings-failed"
}
