/*
 * Shows one row per vehicle group in a vertical list and reports taps through the constructor
 * callback. accept replaces the backing list, getItemViewType picks a view type,
 * onCreateViewHolder builds the matching holder and wires its click, and onBindViewHolder passes
 * the item to it. Each group row holds its own horizontal list, with a new ServiceVehiclesAdapter
 * and spacing rules set once when the holder is created.
 */
package com.melneren.oneapp.ui.payment.service

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenIds
import app.resources2.DimenResources
import com.melneren.oneapp.databinding.ItemSelectServiceVehicleBinding
import list.selection.SelectableDataConsumer

class SelectServiceAdapter(
        private val listener: (SelectServiceItem) -> Unit
) : RecyclerView.Adapter<SelectServiceAdapter.ViewHolder>(),
        SelectableDataConsumer<SelectServiceItem> {

    /**
     * Only accept changes this list, so positions read by click handlers index whatever accept
     * last stored.
     */
    private val items = mutableListOf<SelectServiceItem>()

    /**
     * A null list empties the adapter rather than keeping old rows, and the whole list is redrawn
     * because no per-item diff is computed.
     */
    override fun accept(data: List<SelectServiceItem>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed type, so a new subclass will not compile here
        // until it gets a view type.
        return when (items[position]) {
            is SelectServiceItem.VehicleSubscriptions -> VIEW_VEHICLE_IMAGES
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder builds a VehicleSubscriptionsViewHolder for
        // the only view type returned above.
        when (item) {
            is SelectServiceItem.VehicleSubscriptions -> (holder as ViewHolder.VehicleSubscriptionsViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_VEHICLE_IMAGES -> {
                val binding = ItemSelectServiceVehicleBinding.inflate(inflater, parent, false)
                ViewHolder.VehicleSubscriptionsViewHolder(binding).apply {
                    itemView.setOnClickListener {
                        // The position is read at tap time because holders are reused for other
                        // rows; NO_POSITION appears while a row is being removed or just after a
                        // reset, and that tap is ignored.
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            listener(items[position])
                        }
                    }
                }
            }
            else -> {
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    sealed class ViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        class VehicleSubscriptionsViewHolder(
                private val binding: ItemSelectServiceVehicleBinding
        ) : ViewHolder(binding.root) {

            init {
                // Runs once per holder, so the layout, nested adapter and decoration are not added
                // again on each bind.
                binding.list.let {
                    it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                    it.adapter = ServiceVehiclesAdapter()
                    it.addItemDecoration(
                            object : RecyclerView.ItemDecoration() {
                                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                                    val res = view.context.resources
                                    // Branches are tried in order. With one vehicle, position 0
                                    // also equals itemCount - 1, so the first branch wins. With
                                    // three vehicles the start/end insets are
                                    // margin_32_dp/default, then default/default, then
                                    // default/margin_32_dp.
                                    when (parent.getChildAdapterPosition(view)) {
                                        0 -> {
                                            outRect.set(
                                                    res.getDimensionPixelSize(DimenResources.margin_32_dp),
                                                    0,
                                                    res.getDimensionPixelSize(DimenIds.default_margin_end),
                                                    0
                                            )
                                        }
                                        state.itemCount - 1 -> {
                                            outRect.set(
                                                    res.getDimensionPixelSize(DimenIds.default_margin_end),
                                                    0,
                                                    res.getDimensionPixelSize(DimenResources.margin_32_dp),
                                                    0
                                            )
                                        }
                                        else -> {
                                            outRect.set(
                                                    res.getDimensionPixelSize(DimenIds.default_margin_end),
                                                    0,
                                                    res.getDimensionPixelSize(DimenIds.default_margin_end),
                                                    0
                                            )
                                        }
                                    }
                                }
                            }
                    )
                }
            }

            /**
             * Hands the group only to the layout's data binding; the nested adapter is not called
             * here.
             */
            fun bind(item: SelectServiceItem.VehicleSubscriptions) {
                binding.setViewModel(item)
            }
        }
    }

    companion object {
        private const val VIEW_VEHICLE_IMAGES = 1
    }
}
