package oneapp.design.compose.widgets.button.remoteaction

/**
 * Private to this file, so only code here can use these states.
 */
private enum class ButtonState {
    Pressed, Idle
}
