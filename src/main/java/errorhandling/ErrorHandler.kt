package errorhandling

/**
 * A screen that can end the session: its base classes log out and open the next screen.
 */
interface ErrorHandler {
    fun forceLogout(clearUserCache: Boolean)

    /**
     * Ends the session after an unauthorized error: logs out, clearing the user's cache.
     */
    fun handle() = forceLogout(true)
}
