package oneapp.app.ui.wallbox.helpers

/**
 * What a wall-box access screen shows: a loading indicator, its content, or an error.
 */
enum class ScreenState {
    LOADING,
    CONTENT,
    ERROR
}
