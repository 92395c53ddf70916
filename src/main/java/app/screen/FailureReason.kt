package app.screen

/**
 * Sealed, so every implementation must share this module and package.
 */
sealed interface FailureReason {
    val id: String
}
