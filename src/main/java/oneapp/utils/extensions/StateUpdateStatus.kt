package oneapp.utils.extensions

/**
 * Returned by a state callback: HANDLED stops the default loading and error handling for that
 * state, NOT_HANDLED lets it run.
 */
enum class StateUpdateStatus {
    HANDLED,
    NOT_HANDLED
}
