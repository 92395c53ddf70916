package app.chips

/**
 * Compare two chip lists.
 *
 * @param other
 *            Target list.
 * @return true if both list are similar else false.
 */
fun List<ChipModel?>.isSameChipList(other: List<ChipModel?>): Boolean {
    if (size != other.size) {
        return false
    }

    for (index in indices) {
        // A null entry in the receiver always gives false, even when other holds null at the same
        // index.
        if (this[index] == null || this[index] != other[index]) {
            return false
        }
    }

    return true
}
