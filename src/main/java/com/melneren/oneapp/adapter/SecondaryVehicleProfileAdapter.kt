/*
 * Shows secondary vehicle profiles through the ItemVehicleProfileBinding data-binding layout and
 * reports which profile was tapped, along with its position. The list starts out null and appears
 * only after setProfiles, which swaps the whole list and redraws every row. Each bind hands the
 * profile to the binding, runs its bindings at once, and sets a fresh click listener on the row's
 * container.
 */
package com.melneren.oneapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.databinding.ItemVehicleProfileBinding
import com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload
import app.resources.LayoutIds

@StabilityInferred(parameters = 0)
class SecondaryVehicleProfileAdapter(private val context: Context, secondaryVehicleProfileSelectedListener: OnVehicleProfileSelectedListener) : RecyclerView.Adapter<SecondaryVehicleProfileAdapter.VehicleProfileViewHolder>() {
    private val listener: OnVehicleProfileSelectedListener

    /**
     * Stays null until setProfiles is first called. Until then the adapter shows zero rows and
     * binds nothing.
     */
    private var profiles: List<SecondaryVehicleProfilePayload>? = null

    interface OnVehicleProfileSelectedListener {
        fun onProfileSelected(profile: SecondaryVehicleProfilePayload?, position: Int)
    }

    init {
        listener = secondaryVehicleProfileSelectedListener
    }

    override fun getItemCount(): Int {
        return if (profiles != null) profiles!!.size
        else 0
    }

    fun setProfiles(secondaryVehicleProfilePayloadList: List<SecondaryVehicleProfilePayload>) {
        profiles = secondaryVehicleProfilePayloadList
        // The whole list is replaced without diffing, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VehicleProfileViewHolder, position: Int) {
        if (profiles != null) {
            val binding = holder.binding
            binding.setProfile(profiles!!.get(position))
            binding.executePendingBindings()
            // The listener captures the position it was bound with and is replaced on each bind.
            // Because setProfiles rebinds every row, that index refers to the list currently set.
            binding.container.setOnClickListener(View.OnClickListener { listener.onProfileSelected(profiles?.get(position), position) })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleProfileViewHolder {
        val binding = DataBindingUtil.inflate<ItemVehicleProfileBinding>(
            LayoutInflater.from(context),
            LayoutIds.item_vehicle_profile,
            parent, false
        )
        return VehicleProfileViewHolder(binding)
    }


    inner class VehicleProfileViewHolder(itemVehicleProfileBinding: ItemVehicleProfileBinding) : RecyclerView.ViewHolder(itemVehicleProfileBinding.getRoot()) {
        val binding: ItemVehicleProfileBinding

        init {
            binding = itemVehicleProfileBinding
        }
    }

}
