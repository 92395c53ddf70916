/*
 * Defines what a trip details bottom sheet host adds to BottomSheetController: an event stream
 * carrying slide offsets, a state setter, fragment setup and closing.
 */
package com.melneren.oneapp.ui.tallatra.viewModel.tripdetails

import app.bottomsheet.controller.BottomSheetController
import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.utils.bases.binding.SingleLiveEvent

interface TripDetailsBottomSheetHost : BottomSheetController{

    val events: SingleLiveEvent<BottomSheetEvent>

    fun setBottomSheetState(state:BottomSheetState)
    fun initFromFragment()
    fun close()

    sealed class BottomSheetEvent {
        data class OnSlideFromBottomSheet(val offset: Double) : BottomSheetEvent()
    }
}
