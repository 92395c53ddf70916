/*
 * Keeps a details sheet's list in step with the state it is given. renderState replaces the
 * adapter's list with one loading item, one error item for the given type, or the supplied items,
 * and records the details type. setAdapter must be called first, since every branch does nothing
 * while no adapter is held. setAdapter also collects throttled clicks from that adapter, and each
 * click whose row tag is a SheetEvent is posted as an item action. The config is only stored.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper
import app.result.DataAdapter
import app.rowlist.RowItem
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapConfig
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.extensions.throttleFirst

/**
 *  ViewModel of the details bottom sheet for
 *  the unified map
 *
 **/
class UnifiedMapBottomSheetVM : UIViewModel(), BottomSheetView {

    /**
     * Stays null until setAdapter runs, and renderState and isExpanded check it for null.
     */
    override val itemsAdapter = ObservableFieldKt<DataAdapter<ItemWrapper>>()

    private val actionEvent = SingleLiveEvent<BottomSheetView.ViewAction>()
    override val actions: SingleLiveEvent<BottomSheetView.ViewAction> = actionEvent

    private val detailsType = AtomicReference<UnifiedMapDetailsType>()
    private val config = AtomicReference<UnifiedMapConfig>()

    /**
     * Returns a list with error items, based on the given
     * [UnifiedMapDetailsType]
     **/
    private fun detailsItems(type: UnifiedMapDetailsType): List<ItemWrapper> =
        emptyList<ItemWrapper>()
            .plusElement(ItemWrapper(DetailSheetItem.Error(type)))

    /**
     * Returns a list with placeholder data
     **/
    private fun placeholderItems(): List<ItemWrapper> =
        emptyList<ItemWrapper>()
            .plusElement(ItemWrapper(DetailSheetItem.Loading))

    @VisibleForTesting
    fun onItemEmitted(obj: RowItem<ItemWrapper>) {
        // Clicks on rows without a SheetEvent tag produce no action.
        val actionItem = obj.tag as? SheetEvent ?: return
        // postValue hands the value to the main thread, so this can run from the click flow's
        // context.
        this.actions.postValue(BottomSheetView.ViewAction.ItemAction(actionItem))
    }

    /**
     * True when the action items of the current list contain a remove action;
     * the list is expected to hold action items.
     **/
    override val isExpanded: Boolean get() {
        val actionItems = itemsAdapter.get()
            ?.items2?.firstOrNull { it.item is DetailSheetItem.ActionItems }
            ?.item as? DetailSheetItem.ActionItems
        // Yields false when there is no adapter, no ActionItems entry or a null actions list.
        return actionItems?.actions?.any { it is SheetEvent.Remove } == true
    }

    override fun renderState(state: BottomSheetView.DetailsState?) {
        when(state) {
            is BottomSheetView.DetailsState.Loading -> {
                detailsType.set(state.type)
                itemsAdapter.get()?.setList(placeholderItems())
            }
            is BottomSheetView.DetailsState.Error -> {
                detailsType.set(state.type)
                itemsAdapter.get()?.setList(detailsItems(state.type))
            }
            is BottomSheetView.DetailsState.Success -> {
                detailsType.set(state.type)
                itemsAdapter.get()?.setList(newList = state.items)
            }
            is BottomSheetView.DetailsState.UpdateList -> {
                // Replaces the list but keeps the details type from the last Loading, Error or
                // Success state.
                itemsAdapter.get()?.setList(state.items)
            }
            // A null state leaves the current list as it is.
            null -> Unit
        }
    }

    override fun setAdapter(adapter: DataAdapter<ItemWrapper>) {
        // Only the first adapter is kept, so later calls neither replace it nor start a second
        // click collector.
        if (this.itemsAdapter.get() == null) {
            // Collection runs in viewModelScope and ends when the view model is cleared.
            FlowRecyclerView.onItemClick(adapter)
                .throttleFirst()
                .onEach { this.onItemEmitted(it) }
                .launchIn(this.viewModelScope)

            this.itemsAdapter.set(adapter)
        }

    }

    override fun setConfig(config: UnifiedMapConfig) {
        this.config.set(config)
    }
}
