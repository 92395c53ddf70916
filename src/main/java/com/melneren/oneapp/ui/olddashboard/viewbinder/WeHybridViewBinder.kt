/*
 * Binds a hybrid promo card whose layout uses data binding. onCreateViewHolder inflates the
 * binding and hands the binder's current click listener to the new holder. onBindViewHolder shows
 * the shimmer while loading, and once loaded it attaches the button click. The listener is copied
 * into each holder when it is created, so setClickListener must run before holders exist; later
 * calls do not reach holders already created.
 */
package com.melneren.oneapp.ui.olddashboard.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.dashboard.cards.WeHybridCardItem
import com.drakeet.multitype.ItemViewBinder
import com.melneren.oneapp.databinding.ItemWeHybridCardBinding
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import com.melneren.oneapp.ui.olddashboard.viewholder.BaseRecyclerViewHolder
import app.resources.LayoutIds

internal class WeHybridViewBinder
    : ItemViewBinder<WeHybridCardItem, WeHybridViewBinder.WeHybridViewHolder>() {

    class WeHybridViewHolder(
        private val binding: ItemWeHybridCardBinding,
        private val clickListener: WeHybridClickListener?
    ) : BaseRecyclerViewHolder(binding.root) {
        /**
         * Routes button taps to the listener captured at creation; executePendingBindings applies
         * pending binding changes now instead of on the next frame.
         */
        fun bindClick() {
            binding.actionButton.setOnClickListener {
                clickListener?.onWeHybridClick()
            }
            binding.executePendingBindings()
        }

        fun setLoading(isLoading: Boolean) {
            binding.weHybridShimmer.setShimmerVisibility(isLoading)
        }
    }

    // Being a fun interface, it can be set with a lambda.
    fun interface WeHybridClickListener {
        fun onWeHybridClick()
    }

    private var clickListener: WeHybridClickListener? = null

    fun setClickListener(callback: WeHybridClickListener?) {
        this.clickListener = callback
    }

    // The click is attached only when the item is not loading; the shimmer always follows
    // isLoading.
    override fun onBindViewHolder(holder: WeHybridViewHolder, item: WeHybridCardItem) {
        holder.setLoading(item.isLoading)
        if (!item.isLoading) {
            holder.bindClick()
        }
    }

    // An empty payload list or the WeHybrid payload leads to a full rebind; other payloads change
    // nothing.
    override fun onBindViewHolder(
        holder: WeHybridViewHolder, item: WeHybridCardItem, payloads: List<Any>
    ) {
        when {
            payloads.isEmpty() ||
                    payloads.contains(DashboardOldAdapter.ChangePayload.WeHybrid) -> {
                onBindViewHolder(holder, item)
            }
            else -> {
                // no-op
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WeHybridViewHolder {
        val binding: ItemWeHybridCardBinding =
            DataBindingUtil.inflate(
                inflater, LayoutIds.item_we_hybrid_card, parent, false
            )
        // The listener passed here is whatever setClickListener last stored, possibly null.
        return WeHybridViewHolder(binding, clickListener)
    }
}
