package analytics

import log.logError

/**
 * Logs a remote request whose target type the card has no branch for; nothing else happens.
 */
fun logUnknownTarget() = logError("Unknown remote request target")
