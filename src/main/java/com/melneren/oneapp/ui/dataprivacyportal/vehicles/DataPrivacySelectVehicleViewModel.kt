/*
 * Holds the vehicle list for the data privacy vehicle picker, maps it into row items for a shared
 * adapter, and turns row clicks into a one-shot OpenDataPrivacy event. initFromFragment must run
 * first: it stores the adapter and connects its click flow, and until then pushVehiclesToAdapter
 * finds no adapter and does nothing.
 */
package com.melneren.oneapp.ui.dataprivacyportal.vehicles

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import app.privacy.vehicle.SelectedVehicleItem
import app.privacy.vehicle.SelectVehicleItemWrapper
import app.result.DataAdapter
import app.rowlist.RowItem
import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty

class DataPrivacySelectVehicleViewModel : UIViewModel(), VehicleAdapterHolder {

    sealed class ViewModelEvent {
        data class OpenDataPrivacy(val vehicleInfo: Vehicle2) : ViewModelEvent()
    }

    override val adapterState: ObservableFieldKt<DataAdapter<SelectVehicleItemWrapper>> = ObservableFieldKt()
    private var vehicles: List<Vehicle2> = emptyList()
    val events = SingleLiveEvent<ViewModelEvent>()

    private fun emitOpenDataPrivacy(vehicleInfo: Vehicle2) {
        events.value = ViewModelEvent.OpenDataPrivacy(vehicleInfo)
    }

    private fun pushVehiclesToAdapter() {
        adapterState.get()?.setList(
                vehicles.map {
                    SelectVehicleItemWrapper(
                            SelectedVehicleItem(
                                    vin = it.vin,
                                    nickname = it.validNickname.orEmpty(),
                                    imageUrl = it.image.orEmpty()
                            )
                    )
                }
        )
    }

    fun initFromFragment(
            adapter: DataAdapter<SelectVehicleItemWrapper>,
            vehicleList: List<Vehicle2>
    ) {
        // The click flow is collected in viewModelScope only once, guarded by the empty adapter
        // slot, so repeated calls (for example after the view is recreated) add no duplicate
        // handlers. Adapters passed in later calls are not stored, and the list still goes to the
        // first adapter.
        if(adapterState.get() == null) {
            FlowRecyclerView.onItemClick(adapter).onEach {
                onItemSelected(it)

            }.launchIn(viewModelScope)

            adapterState.set(adapter)
        }

        vehicles = vehicleList
        pushVehiclesToAdapter()
    }

    @VisibleForTesting
    fun onItemSelected(obj: RowItem<SelectVehicleItemWrapper>) {
        val item = obj.item?.item ?: return
        // Matches by VIN ignoring case, so a row VIN of abc123 finds a vehicle with ABC123. The
        // first match wins, and when nothing matches, or the row has no item, no event is sent.
        vehicles.firstOrNull { it.vin equalsIgnoreCase item.vin }?.let {
            emitOpenDataPrivacy(it)
        }
    }

}
