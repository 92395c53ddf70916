/*
 * Implements the event tracker contract with a track method that discards its map.
 */
package analytics2

class NoOpEventTracker() : EventTracker {
    override fun track(data: Map<String, String>) {
    }
}
