/*
 * Holds the snake_case keys for silent push states, ranging from in_progress through completed,
 * error, interrupted, popup_required, terminated and timeout.
 */
package oneapp.analytics.utils

enum class SilentPushStatus(val key: String) {
    InProgress("in_progress"),
    Completed("completed"),
    Error("error"),
    Interrupted("interrupted"),
    PopupRequired("popup_required"),
    Terminated("terminated"),
    Timeout("timeout")
}
