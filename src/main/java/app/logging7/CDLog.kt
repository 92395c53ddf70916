/*
 * Forwards messages to SdkState.logger at four levels, each under a fixed tag. When
 * SdkState.isEnabled is false, the call is dropped without logging.
 */
package app.logging7

import com.zenrevo.junoappsdk.SdkState

object CDLog {
    fun error(msg: String) {
        if (SdkState.isEnabled)
            SdkState.logger.error("CDLog[err]", msg)
    }

    fun debug(msg: String) {
        if (SdkState.isEnabled)
            SdkState.logger.debug("CDLog[debug]", msg)
    }

    fun info(msg: String) {
        if (SdkState.isEnabled)
            SdkState.logger.info("CDLog[info]", msg)
    }

    fun warn(msg: String) {
        if (SdkState.isEnabled)
            SdkState.logger.warn("CDLog[warn]", msg)
    }
}
