/*
 * Base filter chip whose displayed text is read from a private label.
 */
package app.filter.chips

import app.chips.IconChipModel

abstract class FilterChip(id: Long?) : IconChipModel(id) {
    private var label: String? = null

    override val text: String?
        get() = label
}
