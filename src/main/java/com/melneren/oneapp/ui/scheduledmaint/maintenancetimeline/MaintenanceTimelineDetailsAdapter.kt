/*
 * Shows a fixed list of MaintenanceTasks as rows of a data-binding layout. onCreateViewHolder
 * inflates one binding per row, and the view holder keeps that binding. Because of this,
 * onBindViewHolder only has to hand the task at its position to the binding. The list is held as
 * given, and nothing in this adapter changes it.
 */
package com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemMaintenaneTimelineDetailsBinding
import com.melneren.oneapp.domainoneapp.dealer.MaintenanceTasks

internal class MaintenanceTimelineDetailsAdapter(
    private val tasks: ArrayList<MaintenanceTasks>,
    private var context: Context
) :
    RecyclerView.Adapter<MaintenanceTimelineDetailsAdapter.MaintenanceTimeViewHolder>() {
    override fun getItemCount(): Int {
        return tasks.size
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MaintenanceTimeViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                LayoutIds.item_maintenane_timeline_details, parent, false
            ) as ItemMaintenaneTimelineDetailsBinding
        return MaintenanceTimeViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(
        holder: MaintenanceTimeViewHolder,
        position: Int
    ) {
        // RecyclerView supplies a position below getItemCount, which is the size of this same
        // list.
        val maintenanceTimeline: MaintenanceTasks = tasks[position]
        holder.binding.setTask(maintenanceTimeline)
    }


    inner class MaintenanceTimeViewHolder(val binding: ItemMaintenaneTimelineDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)


}
