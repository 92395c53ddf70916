/*
 * Lists the sheet's resting positions, each capping the visible height at none, half or all of the
 * layout.
 */
package oneapp.design.compose.widgets.bottomsheet

enum class ComposeBottomSheetValues {
    Hidden,
    HalfExpanded,
    Expanded;

    fun calculateMaxPeekHeight(layoutHeight: Int): Float =
        when (this) {
            Hidden -> 0f
            HalfExpanded -> layoutHeight * 0.5f
            Expanded -> layoutHeight.toFloat()
        }
}
