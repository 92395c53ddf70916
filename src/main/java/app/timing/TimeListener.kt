/*
 * Receives a Float time value whenever the time changes.
 */
package app.timing

interface TimeListener {
    fun onTimeChanged(time: Float)
}
