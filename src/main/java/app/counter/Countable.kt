/*
 * Declares a read-only integer count for implementers to expose.
 */
package app.counter

interface Countable {
    val count: Int
}
