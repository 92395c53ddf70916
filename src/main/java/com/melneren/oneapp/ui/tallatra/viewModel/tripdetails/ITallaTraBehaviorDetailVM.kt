/*
 * Defines what a behavior bottom sheet binds to: observable fields for one driving behavior's
 * title, icon, score out of a maximum, description and time, plus a footer with previous and next
 * controls whose enabled state can be observed. A caller pushes a behavior in through
 * showBehavior, along with whether a neighbor exists on each side. The sheet reports back through
 * uiEvent with slide offsets, close requests and previous or next navigation.
 */
package com.melneren.oneapp.ui.tallatra.viewModel.tripdetails

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.bottomsheet.controller.BottomSheetController
import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.domain.dto.tallatra.TripItem
import oneapp.utils.bases.binding.SingleLiveEvent
import text.RawTextSource

interface ITallaTraBehaviorDetailVM : BottomSheetController {
    fun initFromFragment()

    val footerVisible: ObservableBoolean
    val prevEnabled: ObservableBoolean
    val currentIndex: ObservableInt
    val nextEnabled: ObservableBoolean

    val behaviorVisible: ObservableBoolean
    val behaviorTitle: ObservableField<RawTextSource>
    val behaviorIcon: ObservableField<RawTextSource>
    val scoreValue: ObservableInt
    val maxScore: ObservableInt
    val description: ObservableField<String>
    val time: ObservableField<String>

    fun onPrevClick()
    fun onNextClick()
    fun onBottomSheetStateChanged(state: BottomSheetState)
    fun onDismiss()

    val uiEvent: SingleLiveEvent<BottomSheetEvent>

    sealed class BottomSheetEvent {
        data class OnSlideFromBottomSheet(
            val offset: Double,
        ) : BottomSheetEvent()

        object Close : BottomSheetEvent()

        object NextBehavior : BottomSheetEvent()

        object PreviousBehavior : BottomSheetEvent()
    }

    /**
     * The two flags come from the caller, which knows the behavior list; the sheet receives only
     * the one behavior.
     */
    fun showBehavior(
        behavior: TripItem.BehaviorItem,
        prevBehaviorAvailable: Boolean,
        nextBehaviorAvailable: Boolean,
    )
}
