package app.counter

/**
 * Exposes the value that tells one item from another; two items with equal ids are the same item.
 */
interface Identifiable {
    val id: Any
}
