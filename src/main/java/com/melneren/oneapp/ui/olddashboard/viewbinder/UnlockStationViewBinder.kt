/*
 * Renders the charging-network unlock card from a data-binding layout. onCreateViewHolder gives
 * each holder the string resolver and whatever callback is set at that moment. bind sets the
 * shimmer from the loading flag, fills the title and description from the resolver, and forwards
 * taps on the view-all button to that listener.
 */
package com.melneren.oneapp.ui.olddashboard.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import app.dashboard.cards.UnlockStationCardItem
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.strings.StringResolver
import com.drakeet.multitype.ItemViewBinder
import com.melneren.oneapp.databinding.ItemUnlockStationCardBinding
import com.melneren.oneapp.ui.olddashboard.viewholder.BaseRecyclerViewHolder

@StabilityInferred(parameters = 0)
class UnlockStationViewBinder(
    private val stringProvider: StringResolver,
) : ItemViewBinder<UnlockStationCardItem, UnlockStationViewBinder.UnlockStationViewHolder>() {
    /**
     * Copied into each holder when it is created, so setCallback must run before the list creates
     * its holders. Holders made earlier keep a null listener and ignore taps.
     */
    private var callback: UnlockStationClickListener? = null

    override fun onBindViewHolder(
        holder: UnlockStationViewHolder,
        item: UnlockStationCardItem,
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): UnlockStationViewHolder {
        val binding = DataBindingUtil.inflate<ItemUnlockStationCardBinding>(
            inflater,
            LayoutIds.item_unlock_station_card,
            parent,
            false,
        )

        return UnlockStationViewHolder(binding, stringProvider, callback)
    }

    fun setCallback(callback: UnlockStationClickListener) {
        this.callback = callback
    }

    interface UnlockStationClickListener {
        fun onUnlockStationClick()
    }

    @StabilityInferred(parameters = 0)
    class UnlockStationViewHolder(
        private val binding: ItemUnlockStationCardBinding,
        private val stringProvider: StringResolver,
        private val clickListener: UnlockStationClickListener?,
    ) : BaseRecyclerViewHolder(binding.root) {
        fun bind(item: UnlockStationCardItem) {
            // The texts and the click listener are set whether or not the item is loading; only
            // the shimmer follows the flag.
            binding.shimmer.setShimmerVisibility(item.isLoading)
            binding.titleText.setText(
                stringProvider.getLabel(StringResourceIds.subscriptions_prod_charging_network_title),
            )

            binding.descriptionText.setText(
                stringProvider.getLabel(StringResourceIds.chargingnetwork_dashboard_card_description),
            )

            binding.viewAllButton.setOnClickListener(::onUnlockClick)

            // Applies the binding's pending changes now rather than waiting for the next frame.
            binding.executePendingBindings()
        }

        private fun onUnlockClick(view: View) {
            clickListener?.onUnlockStationClick()
        }
    }
}
