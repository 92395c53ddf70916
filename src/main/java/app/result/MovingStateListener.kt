/*
 * Callback given the new moving state as a Boolean flag.
 */
package app.result

interface MovingStateListener {
    fun onMovingChanged(isMoving: Boolean)
}
