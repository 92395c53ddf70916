/*
 * Holds a retry flag and a timeout used when connecting.
 */
package beldalia.model

import java.time.Duration

data class BeldaLiaConnectOptions(val needRetry: Boolean, val timeout: Duration) {
    companion object Factory {
        /**
         * Defaults turn retry on with a ten-second timeout.
         */
        fun createDefault(): BeldaLiaConnectOptions {
            return BeldaLiaConnectOptions(needRetry = true, timeout = Duration.ofSeconds(10))
        }
    }
}
