package oneapp.design.compose.widgets.button.remoteaction

/**
 * Press states of the remote action button's click shadow; internal to the module.
 */
internal enum class ButtonState {
    Pressed, Idle
}
