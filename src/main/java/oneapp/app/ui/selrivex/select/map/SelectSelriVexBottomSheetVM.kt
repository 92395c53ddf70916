/*
 * Tracks the bottom sheet's reported state and turns state changes and measured slide data into
 * one-shot events for the map screen. The sheet starts hidden with an untitled close bar. Hiding
 * and anchoring are requested by writing bottomSheetState, while currentState only follows what
 * onSheetStateChanged reports back.
 */
package oneapp.app.ui.selrivex.select.map

import bottomSheet.BottomSheetMeasuredInfo
import app.bottomsheet.controller.BottomSheetDataListener
import com.melneren.oneapp.base.vm.BaseBottomSheetVM
import java.util.concurrent.atomic.AtomicReference
import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.extensions.empty

/**
 * View model of the bottom sheet shown while selecting a preferred dealer on the map.
 *
 */
class SelectSelriVexBottomSheetVM :
    BaseBottomSheetVM(),
    SelectSelriVexBottomSheetEvents {

    /**
     * Mirrors the last state reported by onSheetStateChanged, not the last one requested, so
     * hideIfVisible decides from what the sheet last said it was showing.
     */
    private val currentState = AtomicReference(BottomSheetState.HIDDEN)
    override val events = SingleLiveEvent<SelectSelriVexBottomSheetEvents.BottomSheetEvent>()

    override fun onSheetStateChanged(newState: BottomSheetState) {
        super.onSheetStateChanged(newState)
        currentState.set(newState)
        if (newState == BottomSheetState.HIDDEN) {
            events.value = SelectSelriVexBottomSheetEvents.BottomSheetEvent.BottomSheetHidden
        }
    }

    init {
        bottomSheetState.set(BottomSheetState.HIDDEN)
        setBottomSheetTopBarWithCloseIcon(title = String.empty, closeIconClickAction = { hideSheet() })
    }

    /**
     * Returns true only when a hide was requested because the last reported state was not HIDDEN;
     * false means nothing was done.
     */
    override fun hideIfVisible(): Boolean {
        return if (currentState.get() != BottomSheetState.HIDDEN) {
            bottomSheetState.setWithoutCompare(BottomSheetState.HIDDEN)
            true
        } else {
            false
        }
    }

    override fun anchor() {
        bottomSheetState.setWithoutCompare(BottomSheetState.ANCHORED)
    }

    override val dataListener = object : BottomSheetDataListener {
        override fun onDataChanged(data: BottomSheetMeasuredInfo) {
            events.value = SelectSelriVexBottomSheetEvents.BottomSheetEvent.OnSlideFromBottomSheet(data.getOffsetClamped())
        }
    }

    private fun hideSheet() {
        bottomSheetState.setWithoutCompare(BottomSheetState.HIDDEN)
    }

}
