/*
 * Holds fixed defaults: a disabled flag and a one-minute timeout expressed in seconds (60).
 */
package app.config

import java.util.concurrent.TimeUnit

object AppDefaults {
    val isEnabled = false
    val timeoutSeconds = TimeUnit.MINUTES.toSeconds(1)
}
