/*
 * Backs the warning list screen. initFromFragment stores the adapter and decoration in observable
 * fields, subscribes to item clicks, and fills the adapter. A click passes through handleState to
 * showDetails, which posts a ShowDetails event for the fragment to observe. No clicks are handled
 * until initFromFragment has run.
 */
package com.melneren.oneapp.ui.draveria.list

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import app.result.AdapterMarker
import app.result.DataAdapter
import app.rowlist.RowItem
import vehicle.health.VehicleHealthStatus.Warning
import app.ui.warning.DraveRiaListItemWrapper

class DraveRiaListVM : UIViewModel(), DraveRiaListBindings {

    private val adapterField = ObservableFieldKt<DataAdapter<DraveRiaListItemWrapper>?>()
    override val adapter: ObservableFieldKt<DataAdapter<DraveRiaListItemWrapper>?>
        get() = adapterField

    private val decorationField = ObservableFieldKt<AdapterMarker?>()
    override val itemDecoration: ObservableFieldKt<AdapterMarker?>
        get() = decorationField

    val events = SingleLiveEvent<DraveRiaListBindings.DraveRiaListEvent>()

    private fun handleState(result: RowItem<DraveRiaListItemWrapper>) {
        // A click on a row that has no item, or whose item has no warning, is ignored.
        result.item?.warning?.let {
            showDetails(it)
        }
    }

    fun initFromFragment(
        adapter: DataAdapter<DraveRiaListItemWrapper>,
        itemDecorator: AdapterMarker?,
        warningList: List<Warning>
    ) {
        this.adapter.set(adapter)
        this.itemDecoration.set(itemDecorator)
        // The click collection runs in viewModelScope, so it stops when the view model is cleared.
        FlowRecyclerView
            .onItemClick(adapter)
            .onEach(::handleState)
            .launchIn(viewModelScope)
        // Filled after the click subscription is in place, with each warning wrapped in a
        // DraveRiaListItemWrapper in list order; an empty list leaves the adapter empty.
        adapter.setList(warningList.map { DraveRiaListItemWrapper(it) })
    }

    @VisibleForTesting
    fun showDetails(warning: Warning) {
        events.value =
            DraveRiaListBindings.DraveRiaListEvent.ShowDetails(warning)
    }
}
