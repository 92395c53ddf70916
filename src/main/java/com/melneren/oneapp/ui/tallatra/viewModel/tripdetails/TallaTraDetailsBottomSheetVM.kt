package com.melneren.oneapp.ui.tallatra.viewModel.tripdetails

import bottomSheet.BottomSheetMeasuredInfo

import com.melneren.oneapp.base.vm.BaseBottomSheetVM

import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.utils.bases.binding.SingleLiveEvent

import app.resources3.StringResourceIds

import app.bottomsheet.controller.BottomSheetDataListener

import app.strings.StringResolver

/**
 * ViewModel for the trip details bottom sheet.
 *
 * It is a thin container implementing [TripDetailsBottomSheetHost]: it sets up the top bar,
 * drives the sheet state and relays the sheet's slide offsets through [events].
 */
class TallaTraDetailsBottomSheetVM(private val stringProvider: StringResolver) :
    BaseBottomSheetVM(),
    TripDetailsBottomSheetHost {
    /**
     * events is declared below this object but is read only when the sheet reports a slide, after
     * construction has finished.
     */
    private val tripListener = object : BottomSheetDataListener {
        override fun onDataChanged(data: BottomSheetMeasuredInfo) {
            events.value = TripDetailsBottomSheetHost.BottomSheetEvent.OnSlideFromBottomSheet(data.getOffsetClamped())
        }
    }

    /** Listener for the bottom sheet slide; forwards the offsets as events to the host. */
    override val dataListener: BottomSheetDataListener
        get() = tripListener

    /** Channel used to relay bottom sheet slide events to the host. */
    override val events = SingleLiveEvent<TripDetailsBottomSheetHost.BottomSheetEvent>()

    /**
     * Applies any state directly, with no ANCHORED guard, so callers can also move the sheet down
     * or hide it.
     */
    override fun setBottomSheetState(state: BottomSheetState) {
        bottomSheetState.set(state)
    }

    /** Configures the top bar with the trip details title. */
    override fun initFromFragment() {
        // Unlike the behavior sheet, this top bar has no close action that emits an event.
        setBottomSheetTopBarEnabled(
            title = stringProvider.getLabel(
                StringResourceIds.drivepulse_trip_details_title,
            ),
            draggable = true,
        )
    }

    /**
     * A hidden sheet stays hidden; any other state is collapsed rather than hidden.
     */
    override fun close() {
        if (BottomSheetState.HIDDEN != bottomSheetState.get()) {
            bottomSheetState.set(BottomSheetState.COLLAPSED)
        }
    }
}
