/*
 * Helpers for mutable lists: the first two add a value at the end or at an index only when it is
 * not null. swap trades the positions of two elements found by their first occurrence and can
 * append any that are missing.
 */
package oneapp.utilsnative.extensions

fun <T : Any> MutableList<T>.addIfNotNullAt(position: Int, value: T?) {
    value?.let { add(position, it) }
}

fun <T : Any> MutableList<T>.addIfNotNull(value: T?) {
    value?.let { add(it) }
}

fun <T> MutableList<T>.swap(one: T, two: T, addAtTheEndIfMissing: Boolean = false) {
    val indexOfOne = indexOf(one)
    val indexOfTwo = indexOf(two)
    // Without the flag, a missing element leaves the list unchanged.
    if ((indexOfOne == -1 || indexOfTwo == -1) && !addAtTheEndIfMissing) return

    // When an element is missing, nothing is swapped; the missing ones are only appended, e.g. [a,
    // b].swap(a, c, true) gives [a, b, c].
    when {
        indexOfOne == -1 && indexOfTwo == -1 -> addAll(listOf(one, two))
        indexOfOne == -1 -> add(one)
        indexOfTwo == -1 -> add(two)
        else -> {
            this[indexOfOne] = two
            this[indexOfTwo] = one
        }
    }
}
