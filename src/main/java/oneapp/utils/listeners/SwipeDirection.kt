/*
 * Lists the four directions in which a swipe can be reported.
 */
package oneapp.utils.listeners

enum class SwipeDirection {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
