/*
 * A single-operation contract for stopping something in progress; Countdown implements it.
 */
package timer

interface Cancelable {
    fun cancel()
}
