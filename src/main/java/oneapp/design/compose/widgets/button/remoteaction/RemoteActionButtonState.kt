/*
 * Lists the six states a remote action button can display.
 */
package oneapp.design.compose.widgets.button.remoteaction

enum class RemoteActionButtonState {
    DEFAULT, LOADING, COMPLETED, ERROR, RUNNING, DISABLED
}
