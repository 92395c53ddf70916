package app.screen

/**
 * Implemented by the failure events of the analytics flows, in their own packages.
 */
interface FailureReason {
    val id: String
}
