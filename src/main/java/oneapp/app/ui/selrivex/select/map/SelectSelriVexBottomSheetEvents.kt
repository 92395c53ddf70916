/*
 * Contract for the dealer-selection bottom sheet: callers observe slide offsets and hidden
 * notifications through events, ask it to hide only when shown, and move it to its anchored
 * position.
 */
package oneapp.app.ui.selrivex.select.map

import app.bottomsheet.controller.BottomSheetController
import oneapp.utils.bases.binding.SingleLiveEvent

/**
 * Events of the preferred dealer selection bottom sheet
 *
 */
interface SelectSelriVexBottomSheetEvents : BottomSheetController {

    sealed class BottomSheetEvent {
        data class OnSlideFromBottomSheet(val offset: Double) : BottomSheetEvent()
        object BottomSheetHidden : BottomSheetEvent()
    }

    val events: SingleLiveEvent<BottomSheetEvent>

    fun hideIfVisible(): Boolean

    fun anchor()
}
