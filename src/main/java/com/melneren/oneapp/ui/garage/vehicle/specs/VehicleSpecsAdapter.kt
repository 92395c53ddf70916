/*
 * Displays a flat list of vehicle spec items as three kinds of rows: section headers, title/value
 * rows and subtext rows. Data arrives through accept, which replaces the whole list.
 * getItemViewType maps each item class to a type constant, and onCreateViewHolder inflates the
 * matching binding for that constant. onBindViewHolder then casts the holder back by item class,
 * and the casts hold only because both methods use the same item-to-type pairing.
 */
package com.melneren.oneapp.ui.garage.vehicle.specs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.databinding.ItemVehicleSpecHeaderBinding
import com.melneren.oneapp.databinding.ItemVehicleSpecRowBinding
import com.melneren.oneapp.databinding.ItemVehicleSpecSubtextBinding
import list.selection.SelectableDataConsumer

/**
 * VehicleSpecsAdapter to show the different specs for the specs section
 *
 */
class VehicleSpecsAdapter : RecyclerView.Adapter<VehicleSpecsAdapter.ItemViewHolder>(), SelectableDataConsumer<VehicleSpecItem> {
    // data
    private val items: MutableList<VehicleSpecItem> = mutableListOf()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must cover every item subclass; a new subclass needs
        // a type constant, a holder and a branch in each method below.
        return when(items[position]) {
            is VehicleSpecItem.SpecHeaderItem -> TYPE_HEADER
            is VehicleSpecItem.SpecRowItem -> TYPE_ROW
            is VehicleSpecItem.SpecSubtextItem -> TYPE_SUBTEXT
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(items[position]) {
            when(this) {
                is VehicleSpecItem.SpecHeaderItem -> (holder as HeaderHolder).bind(this)
                is VehicleSpecItem.SpecRowItem -> (holder as RowHolder).bind(this)
                is VehicleSpecItem.SpecSubtextItem -> (holder as SubtextHolder).bind(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            TYPE_HEADER -> HeaderHolder(ItemVehicleSpecHeaderBinding.inflate(inflater, parent, false))
            TYPE_ROW -> RowHolder(ItemVehicleSpecRowBinding.inflate(inflater, parent, false))
            TYPE_SUBTEXT -> SubtextHolder(ItemVehicleSpecSubtextBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    /**
     * Accepts the [data] to consume
     */
    override fun accept(data: List<VehicleSpecItem>?) {
        // Null data leaves the list empty rather than keeping the previous items, and
        // notifyDataSetChanged then rebinds every visible row because no per-item diff is
        // computed.
        items.clear()
        data?.run { items.addAll(data) }
        notifyDataSetChanged()
    }

    /**
     * Spec item that show a header with the [HeaderHolder]
     */
    class HeaderHolder(private val binding: ItemVehicleSpecHeaderBinding) : VehicleSpecsAdapter.ItemViewHolder(binding.root) {
        /**
         * Each holder only hands the item to its binding, so the layout's binding expressions
         * decide what is shown.
         */
        fun bind(item: VehicleSpecItem.SpecHeaderItem) {
            binding.item = item
        }
    }

    /**
     * Spec item with a row container to hold the data with the [RowHolder]
     */
    class RowHolder(private val binding: ItemVehicleSpecRowBinding) : VehicleSpecsAdapter.ItemViewHolder(binding.root) {
        fun bind(item: VehicleSpecItem.SpecRowItem) {
            binding.item = item
        }
    }

    /**
     * Spec item with subtext with the [SubtextHolder]
     */
    class SubtextHolder(private val binding: ItemVehicleSpecSubtextBinding) : VehicleSpecsAdapter.ItemViewHolder(binding.root) {
        fun bind(item: VehicleSpecItem.SpecSubtextItem) {
            binding.item = item
        }
    }

    /**
     * VehicleSpec items view holders
     */
    open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The values 1 to 3 only need to be distinct, but the activity's divider filter repeats the
     * value 1 for headers.
     */
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_ROW = 2
        private const val TYPE_SUBTEXT = 3
    }
}
