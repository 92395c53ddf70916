/*
 * Shows a group's vehicles in one horizontal row of cells, one cell per VehicleInfo. accept
 * replaces the list and redraws it, and each holder passes its vehicle to the layout binding.
 */
package com.melneren.oneapp.ui.payment.service

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.databinding.ItemVehicleImageBinding
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import list.selection.SelectableDataConsumer

class ServiceVehiclesAdapter : RecyclerView.Adapter<ServiceVehiclesAdapter.VehicleImageViewHolder>(),
    SelectableDataConsumer<VehicleInfo> {

    private val items = mutableListOf<VehicleInfo>()

    /**
     * Null data clears the list instead of leaving the earlier vehicles shown.
     */
    override fun accept(data: List<VehicleInfo>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VehicleImageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * There is only one view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleImageViewHolder {
        return VehicleImageViewHolder(
            ItemVehicleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class VehicleImageViewHolder(private val binding: ItemVehicleImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(vehicle: VehicleInfo) {
            binding.setVehicle(vehicle)
        }
    }

}
