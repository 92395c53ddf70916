/*
 * Names four states for a remote loop timer; no behavior is attached.
 */
package oneapp.domain.usecases.dashboard

enum class RemoteLoopTimerState {
    CANCEL_TIMER,
    RESTART_TIMER,
    REFRESH,
    DO_NOTHING
}
