/*
 * Wraps System.nanoTime, whose values are meaningful only as differences between readings.
 */
package timing

public object SystemClock2 {
    public fun nanoTime(): Long {
        return System.nanoTime()
    }
}
