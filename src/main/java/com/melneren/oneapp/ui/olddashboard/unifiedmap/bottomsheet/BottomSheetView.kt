/*
 * Declares the contract of a map bottom sheet: callers give it a config, an item adapter and a
 * DetailsState to render, and it sends user actions back as one-shot events that wrap a
 * SheetEvent.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet

import app.dashboard.bottomsheet.ItemWrapper
import app.result.DataAdapter
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapConfig
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface BottomSheetView {

    val actions: SingleLiveEvent<ViewAction>
    val itemsAdapter: ObservableFieldKt<DataAdapter<ItemWrapper>>
    val isExpanded: Boolean

    fun setAdapter(adapter: DataAdapter<ItemWrapper>)
    fun setConfig(unifiedMapConfig: UnifiedMapConfig)
    fun renderState(detailsState: DetailsState?)

    sealed class ViewAction {
        data class ItemAction(val action: SheetEvent) : ViewAction()
    }

    sealed interface DetailsState {
        data class Loading(val type: UnifiedMapDetailsType): DetailsState
        data class Error(val type: UnifiedMapDetailsType): DetailsState
        /**
         * Success carries a display name along with the items, while UpdateList below carries only
         * the type and the items.
         */
        data class Success(val type: UnifiedMapDetailsType, val items: List<ItemWrapper>, val name: String): DetailsState
        data class UpdateList(val type: UnifiedMapDetailsType, val items: List<ItemWrapper>): DetailsState
    }
}
