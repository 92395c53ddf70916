/*
 * Groups the stored vehicles into picker rows and turns a tap on a row into a selection event. The
 * subscriptions list is built on the IO context when first observed, and selectServiceItem drives
 * selection, which the fragment watches.
 */
package com.melneren.oneapp.ui.payment.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.context.CoroutineDispatchers
import com.melneren.oneapp.ui.BaseViewModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent

class SelectServiceViewModel(
    private val sharePreferenceManager: PreferenceHolder,
    contextProvider: CoroutineDispatchers
) : BaseViewModel() {

    // One group each for non-CY17, CY17 Toyota and CY17 non-Toyota vehicles
    val subscriptions: LiveData<List<SelectServiceItem>> = liveData(contextProvider.ioContext) {
        val list = mutableListOf<SelectServiceItem>()
        // Vehicles with a null generation fall out of every group, and a null vehicle list still
        // emits an empty list. For example, one non-CY17, one CY17 Toyota and one CY17 non-Toyota
        // vehicle give three rows in that order.
        val vehicles = sharePreferenceManager.appData2.vehicleList?.filter {
            !it.isCY17() && it.generation != null
        }
        if (!vehicles.isNullOrEmpty()) list.add(SelectServiceItem.VehicleSubscriptions(vehicles))
        sharePreferenceManager.appData2.vehicleList?.filter {
            it.isCY17() && it.isToyotaBrand && it.generation != null
        }?.let {
            if (it.isNotEmpty()) list.add(
                SelectServiceItem.VehicleSubscriptions(it)
            )
        }
        sharePreferenceManager.appData2.vehicleList?.filter {
            it.isCY17() && !it.isToyotaBrand && it.generation != null
        }?.let {
            if (it.isNotEmpty()) list.add(
                SelectServiceItem.VehicleSubscriptions(it)
            )
        }
        emit(list)
    }

    private val selectionEvent = SingleLiveEvent<Unit>()

    val selection: LiveData<Unit> = selectionEvent


    fun selectServiceItem(item: SelectServiceItem) {
        // Every item type takes this same branch, so which row was tapped does not change the
        // result.
        when (item) {
            is SelectServiceItem.VehicleSubscriptions -> {
                selectionEvent.clear()
            }
        }
    }
}
