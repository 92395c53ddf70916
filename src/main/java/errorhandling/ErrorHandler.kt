package errorhandling

/**
 * A screen that can end the session: its base classes log out and open the next screen.
 */
interface ErrorHandler {
    fun forceLogout(clearUserCache: Boolean)
}
