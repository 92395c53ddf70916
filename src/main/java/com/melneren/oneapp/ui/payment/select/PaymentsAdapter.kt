/*
 * Shows a payment selection list that mixes section headers, payment-option rows and "add" rows in
 * a RecyclerView. The caller replaces the whole list through accept, and every row is then
 * rebound. getItemViewType turns each item variant into a code from 1 to 3. onCreateViewHolder
 * uses that code to inflate the matching binding and holder, and onBindViewHolder casts the holder
 * back by the same variant. Click listeners are attached once per holder and resolve the item from
 * the holder's current position, passing it to the constructor callbacks.
 */
package com.melneren.oneapp.ui.payment.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.melneren.oneapp.databinding.ItemPaymentAddBinding
import com.melneren.oneapp.databinding.ItemPaymentHeaderBinding
import com.melneren.oneapp.databinding.ItemPaymentRecordBinding
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord
import com.melneren.oneapp.ui.garage.paymentoptions.PaymentOption
import list.selection.SelectableDataConsumer

@StabilityInferred(parameters = 0)
class PaymentsAdapter(
    private val onClickListener: (PaymentRecord) -> Unit,
    private val onAddListener: (PaymentOption.Type) -> Unit
) : RecyclerView.Adapter<ViewHolder>(),
    SelectableDataConsumer<PaymentsAdapter.PaymentItem> {

    /**
     * Each variant maps to exactly one view type code, so a new variant needs branches in
     * getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    sealed class PaymentItem {
        @StabilityInferred(parameters = 1)
        data class HeaderItem(@StringRes val titleRes: Int) : PaymentItem()
        @StabilityInferred(parameters = 0)
        data class RecordItem(val paymentOption: PaymentOption) : PaymentItem()
        @StabilityInferred(parameters = 1)
        data class AddItem(@StringRes val labelRes: Int, val paymentType: PaymentOption.Type) :
            PaymentItem()
    }

    /**
     * Only accept changes this list, so positions read in the click handlers index the same
     * contents the rows were bound from.
     */
    private val items = mutableListOf<PaymentItem>()

    inner class HeaderHolder(private val binding: ItemPaymentHeaderBinding) :
        ViewHolder(binding.root) {
        fun bind(item: PaymentItem.HeaderItem) {
            binding.setHeader(item)
        }
    }

    inner class PaymentHolder(private val binding: ItemPaymentRecordBinding) :
        ViewHolder(binding.root) {
        fun bind(item: PaymentItem.RecordItem) {
            binding.setItem(item)
        }
    }

    inner class AddHolder(private val binding: ItemPaymentAddBinding) :
        ViewHolder(binding.root) {
        fun bind(item: PaymentItem.AddItem) {
            binding.setItem(item)
        }
    }

    /**
     * A null or empty list leaves the adapter empty. No diff is computed, so every visible row is
     * rebound after each call.
     */
    override fun accept(data: List<PaymentItem>?) {
        this.items.clear()
        if (!data.isNullOrEmpty()) {
            this.items.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Passes straight to the interface's own implementation, and the adapter keeps no selection
     * state of its own.
     */
    override fun updateSelection(collection: Collection<PaymentItem>?) {
        super.updateSelection(collection)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A list of header, record, record, add yields the types 1, 2, 2, 3, which must match the
     * branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is PaymentItem.HeaderItem -> 1
            is PaymentItem.RecordItem -> 2
            is PaymentItem.AddItem -> 3
        }
    }

    /**
     * The casts hold because each holder was created from the view type that getItemViewType gave
     * the same variant.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is PaymentItem.HeaderItem -> (holder as HeaderHolder).bind(item)
            is PaymentItem.RecordItem -> (holder as PaymentHolder).bind(item)
            is PaymentItem.AddItem -> (holder as AddHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch is only reached by a code outside 1 to 3.
        return when (viewType) {
            1 -> {
                val binding = ItemPaymentHeaderBinding.inflate(inflater, parent, false)
                HeaderHolder(binding)
            }
            2 -> {
                val binding = ItemPaymentRecordBinding.inflate(inflater, parent, false)
                PaymentHolder(binding).apply {
                    // The listener is set once, but holders are recycled across positions, so the
                    // item is looked up when the click happens.
                    itemView.setOnClickListener { onPaymentItemClick(this, it) }
                }
            }
            3 -> {
                val binding = ItemPaymentAddBinding.inflate(inflater, parent, false)
                AddHolder(binding).apply {
                    itemView.setOnClickListener { onAddItemClick(this, it) }
                }
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    private fun onPaymentItemClick(holder: PaymentHolder, view: View) {
        // NO_POSITION, for example while a refresh is still pending, means the click is dropped.
        // The safe cast also ignores a position that no longer holds a record.
        val adapterPosition = holder.adapterPosition
        if (adapterPosition != RecyclerView.NO_POSITION)
            (items[adapterPosition] as? PaymentItem.RecordItem)?.let {
                onClickListener.invoke(it.paymentOption.paymentRecord)
            }
    }

    /**
     * Works like onPaymentItemClick but for add rows, reporting the row's payment type instead of
     * a record.
     */
    private fun onAddItemClick(holder: AddHolder, view: View) {
        val adapterPosition = holder.adapterPosition
        if (adapterPosition != RecyclerView.NO_POSITION)
            (items[adapterPosition] as? PaymentItem.AddItem)?.let {
                onAddListener.invoke(it.paymentType)
            }
    }

    companion object
}
