/*
 * Forwards the sheet's slide and state events from BottomSheetBehavior to the dialog's registered
 * callback, and cancels the dialog when the sheet becomes hidden.
 */
package oneapp.design.widgets.dialogs.bottomsheet.pinnedfilters

import android.view.View
import bottomSheet.BottomSheetMeasuredInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PinnedSheetCallback internal constructor(
    private val dialog: OAPinnedFiltersBottomSheetDialog,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // slideOffset runs from -1 to 1, so this value runs from 0 to 100
        val bottomPx = slideOffset * 50.0 + 50.0

        // Distance from the sheet's top edge to its own height; it is passed as both the second
        // and third values of the info.
        val top = (bottomSheet.height - bottomSheet.top).toDouble()

        dialog.getCallback()?.handleInfo(
            BottomSheetMeasuredInfo(bottomPx, top, top)
        )
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        dialog.getCallback()?.onStateChanged(newState)

        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel()
        }
    }
}
