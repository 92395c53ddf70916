package app.screen

/**
 * Implemented in app.screen, errorcodes and the analytics flows; the id names the failure.
 */
interface FailureReason {
    val id: String
}
