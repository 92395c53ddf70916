/*
 * Declares a single operation that accepts a map of string keys to string values.
 */
package analytics2

interface EventTracker {

    fun track(data: Map<String, String>)
}
