/*
 * Chooses which button composable a spec renders as in the list.
 */
package oneapp.design.compose.widgets.button

enum class ButtonType {
    Primary,
    Secondary
}
