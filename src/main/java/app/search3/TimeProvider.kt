/*
 * Supplies the current time in milliseconds, and SystemTimeProvider reads it from the system
 * clock.
 */
package app.search3

interface TimeProvider {
    fun currentTimeMillis(): Long
}
