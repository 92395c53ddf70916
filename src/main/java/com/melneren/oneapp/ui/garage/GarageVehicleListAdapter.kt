/*
 * Lists garage vehicles in a RecyclerView. accept receives the data, and onCreateViewHolder
 * inflates one data-bound row per holder. onBindViewHolder then hands each vehicle to that
 * holder's own VehicleItemViewModel, which the layout reads through its LiveData.
 */
package com.melneren.oneapp.ui.garage

import list.selection.DataConsumer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.databinding.ItemGarageVehicleBinding
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.ui.BaseViewModel
import app.resources.LayoutIds

class GarageVehicleListAdapter() :
    RecyclerView.Adapter<GarageVehicleListAdapter.ViewHolder>(),
    DataConsumer<VehicleInfo> {
    private val vehicles: MutableList<VehicleInfo> = mutableListOf<VehicleInfo>()
    /**
     * A null list keeps the current rows but still triggers a full refresh. A non-null list, even
     * an empty one, replaces them by copying its elements into the adapter's own list, so later
     * changes to the caller's list do not show here.
     */
    override fun accept(data: List<VehicleInfo>?) {
        if (data != null) {
            vehicles.clear()
            vehicles.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return vehicles.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(vehicles.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The cast holds only while item_garage_vehicle produces an ItemGarageVehicleBinding;
        // otherwise it throws ClassCastException.
        val binding: ItemGarageVehicleBinding = DataBindingUtil.inflate<ViewDataBinding?>(
            LayoutInflater.from(parent.getContext()),
            LayoutIds.item_garage_vehicle, parent, false
        ) as ItemGarageVehicleBinding
        return ViewHolder(binding)
    }

    inner class ViewHolder(itemGarageVehicleBinding: ItemGarageVehicleBinding) :
        RecyclerView.ViewHolder(itemGarageVehicleBinding.getRoot()) {
        private val binding: ItemGarageVehicleBinding
        private val viewModel: VehicleItemViewModel

        init {
            // One view model per holder, reused each time the holder is rebound to another
            // vehicle.
            viewModel = VehicleItemViewModel()
            binding = itemGarageVehicleBinding
        }

        fun bind(vehicle: VehicleInfo) {
            viewModel.setVehicle(vehicle)
            binding.setViewModel(viewModel)
            // Applies the new bindings now instead of on the next frame, so a recycled row does
            // not keep showing the previous vehicle.
            binding.executePendingBindings()
        }
    }


    class VehicleItemViewModel : BaseViewModel() {
        private val vehicleLiveData: MutableLiveData<VehicleInfo?> = MutableLiveData<VehicleInfo?>()
        private var vehicle: VehicleInfo? = null
        fun setVehicle(vehicle: VehicleInfo) {
            this.vehicle = vehicle
            vehicleLiveData.setValue(vehicle)
        }

        fun getVehicleLiveData(): MutableLiveData<VehicleInfo?>? {
            return vehicleLiveData
        }

    }

}
