/*
 * Bottom-sheet view model for the trip details screen. Its listener turns measured slide data into
 * one-shot events that the fragment forwards to the map. setBottomSheetState stores a state pushed
 * in from outside.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.details

import app.bottomsheet.controller.BottomSheetDataListener
import app.resources3.StringResourceIds
import app.strings.StringResolver
import bottomSheet.BottomSheetMeasuredInfo
import com.melneren.oneapp.base.vm.BaseBottomSheetVM
import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.utils.bases.binding.SingleLiveEvent

class UsageBasedInsuranceTripBottomSheetVM internal constructor(
    stringProvider: StringResolver,
) : BaseBottomSheetVM(),
    BottomSheetContract {

    override val events = SingleLiveEvent<BottomSheetContract.Event>()

    private val listener: BottomSheetDataListener = object : BottomSheetDataListener {
        override fun onDataChanged(data: BottomSheetMeasuredInfo) {
            // The offset is clamped before it is emitted. The fragment passes it to the map view
            // model's setOffset.
            events.value = BottomSheetContract.Event.OnSlideFromBottomSheet(offset = data.getOffsetClamped())
        }
    }

    init {
        // The top bar is enabled with the localized trip-details title as soon as the view model
        // is built, before any state arrives.
        setBottomSheetTopBarEnabled(stringProvider.getLabel(StringResourceIds.insurance_ubi_trip_details_title), true)
    }

    /**
     * Each access returns the one listener object created above, not a new one.
     */
    override val dataListener: BottomSheetDataListener get() = listener

    override fun setBottomSheetState(state: BottomSheetState) {
        bottomSheetState.set(state)
    }
}
