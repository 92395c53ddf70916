/*
 * Shows the accident-assist card in a multi-type dashboard list and passes taps on its
 * call-to-action button to an AcnClickListener. Each holder receives the listener from setCallback
 * when onCreateViewHolder runs, so the callback has to be set before holders are created; holders
 * made earlier keep the listener they were given. Binding does not use the item's data: it only
 * attaches the click handler and applies pending data-binding work.
 */
package com.melneren.oneapp.ui.olddashboard.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.dashboard.cards.AccidentAssistCardItem
import app.resources.LayoutIds
import com.drakeet.multitype.ItemViewBinder
import com.melneren.oneapp.databinding.ItemAcnCardBinding
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import com.melneren.oneapp.ui.olddashboard.viewholder.BaseRecyclerViewHolder

class ACNViewBinder() : ItemViewBinder<AccidentAssistCardItem, ACNViewBinder.ACNViewHolder>() {

    interface AcnClickListener {
        fun onAcnClicked()
    }

    class ACNViewHolder(
            private val binding: ItemAcnCardBinding,
            private val acnClickListener: AcnClickListener?
    ) : BaseRecyclerViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind() {
            // The listener is nullable, so a tap does nothing when no callback was set.
            binding.ctaButton.setOnClickListener {
                acnClickListener?.onAcnClicked()
            }
            binding.executePendingBindings()
        }
    }

    private var callback: AcnClickListener? = null

    fun setCallback(callback: AcnClickListener?) {
        this.callback = callback
    }

    override fun onBindViewHolder(holder: ACNViewHolder, item: AccidentAssistCardItem) {
        holder.bind()
    }

    override fun onBindViewHolder(holder: ACNViewHolder, item: AccidentAssistCardItem, payloads: List<Any>) {
        // A partial update redraws only when the payload list is empty or holds the ACN change;
        // any other payload leaves the holder untouched.
        if (payloads.isEmpty() || payloads.contains(DashboardOldAdapter.ChangePayload.ACN)) {
            this.onBindViewHolder(holder, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ACNViewHolder {
        val binding = DataBindingUtil.inflate<ItemAcnCardBinding>(inflater, LayoutIds.item_acn_card, parent, false)
        return ACNViewHolder(binding, callback)
    }
}
