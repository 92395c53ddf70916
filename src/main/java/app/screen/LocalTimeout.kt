package app.screen

/**
 * Singleton reason; its id is always "local-timeout".
 */
object LocalTimeout : FailureReason {
    override val id = "local-timeout"
}
