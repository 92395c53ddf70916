/*
 * Declares the contract for a bottom-sheet controller that reports slide offsets through a
 * one-shot event stream and accepts requested sheet states.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.details

import app.bottomsheet.controller.BottomSheetController
import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.utils.bases.binding.SingleLiveEvent

interface BottomSheetContract : BottomSheetController {

    sealed class Event {
        data class OnSlideFromBottomSheet(val offset: Double) : Event()
    }

    val events: SingleLiveEvent<Event>

    fun setBottomSheetState(state: BottomSheetState)
}
