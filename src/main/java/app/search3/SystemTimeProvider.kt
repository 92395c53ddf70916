/*
 * TimeProvider backed by the system wall clock, in epoch milliseconds.
 */
package app.search3

class SystemTimeProvider : TimeProvider {
    override fun currentTimeMillis() = System.currentTimeMillis()
}
