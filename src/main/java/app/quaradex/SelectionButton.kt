/*
 * Immutable state of a selectable button: icon and text resource ids, plus loading and selected
 * flags.
 */
package app.quaradex

data class SelectionButton(
    val iconResId: Int,
    val textResId: Int,
    val isLoading: Boolean,
    val selected: Boolean,
)
