/*
 * Binds a destinations card item into a multitype RecyclerView list, showing a shimmer while the
 * item is loading and wiring four tap areas to a click listener. The binder keeps the listener and
 * hands it to each holder when the holder is created, so setCallback must run before holders are
 * made. Each holder keeps the last bound item, and its home and work handlers read that item to
 * choose between editing and selecting.
 */
package com.melneren.oneapp.ui.olddashboard.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.dashboard.cards.AlbeLioCardItem
import app.resources.LayoutIds
import com.drakeet.multitype.ItemViewBinder
import com.melneren.oneapp.databinding.AlbeLioCardBinding
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import com.melneren.oneapp.ui.olddashboard.viewholder.BaseRecyclerViewHolder
import locations.isHome
import locations.isWork
import oneapp.domain.dto.albelio.AlbeLioType

class AlbeLioViewBinder :
    ItemViewBinder<AlbeLioCardItem, AlbeLioViewBinder.MyDestinationViewHolder>() {

    /**
     * Copied into each holder in onCreateViewHolder, so a callback set later reaches only holders
     * created after it; while null, taps do nothing.
     */
    private var callback: AlbeLioClickListener? = null

    override fun onBindViewHolder(holder: MyDestinationViewHolder, item: AlbeLioCardItem) {
        // Content is bound only for a loaded item, so a holder shown as loading keeps the earlier
        // item and listeners from its last bind.
        holder.setLoading(item.isLoading)
        if (!item.isLoading) {
            holder.bind(item)
        }
    }

    override fun onBindViewHolder(
        holder: MyDestinationViewHolder,
        item: AlbeLioCardItem,
        payloads: List<Any>
    ) {
        // Empty payloads mean a full rebind; otherwise the card is redrawn only when the AlbeLio
        // change payload is present, and other payloads leave it untouched.
        if (payloads.isEmpty()
            || payloads.contains(DashboardOldAdapter.ChangePayload.AlbeLio)
        ) {
            onBindViewHolder(holder, item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MyDestinationViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<AlbeLioCardBinding>(
            inflater,
            LayoutIds.my_destinations_card,
            parent,
            false
        )!!
        return MyDestinationViewHolder(binding, callback)
    }

    fun setCallback(callback: AlbeLioClickListener) {
        this.callback = callback
    }

    class MyDestinationViewHolder(
        private val binding: AlbeLioCardBinding,
        private val albeLioClickListener: AlbeLioClickListener?
    ) : BaseRecyclerViewHolder(binding.root) {

        /**
         * Read only by listeners that bind installs after assigning it, so it is set before any
         * tap can read it.
         */
        private lateinit var albeLioItem: AlbeLioCardItem

        private fun onHomeClicked(holder: MyDestinationViewHolder, view: View?) {
            holder.openHome()
        }

        private fun onWorkClicked(holder: MyDestinationViewHolder, view: View?) {
            holder.openWork()
        }

        private fun onFavoriteClicked(holder: MyDestinationViewHolder, view: View?) {
            holder.openFavorite()
        }

        private fun onGeneralClicked(holder: MyDestinationViewHolder, view: View?) {
            holder.openGeneral()
        }

        private fun openGeneral() {
            albeLioClickListener?.selectDestination(AlbeLioType.GENERAL)
        }

        private fun openFavorite() {
            albeLioClickListener?.selectDestination(AlbeLioType.FAVORITE)
        }

        // A home destination that is already set is edited, otherwise one is selected.
        private fun openHome() {
            albeLioClickListener?.let {
                if (albeLioItem.locations.home.isHome()) {
                    it.editDestination(AlbeLioType.HOME)
                } else {
                    it.selectDestination(AlbeLioType.HOME)
                }
            }
        }

        // A work destination that is already set is edited, otherwise one is selected.
        private fun openWork() {
            albeLioClickListener?.let {
                if (albeLioItem.locations.work.isWork()) {
                    it.editDestination(AlbeLioType.WORK)
                } else {
                    it.selectDestination(AlbeLioType.WORK)
                }
            }
        }

        fun bind(item: AlbeLioCardItem) {
            albeLioItem = item

            // Home, work, favorite and the card button each lead to one destination type through
            // the handlers above.
            binding.layoutHomeFl.setOnClickListener { onHomeClicked(this, it) }
            binding.layoutWorkFl.setOnClickListener { onWorkClicked(this, it) }
            binding.layoutFavFl.setOnClickListener { onFavoriteClicked(this, it) }
            binding.cardBtn.setOnClickListener { onGeneralClicked(this, it) }
        }

        fun setLoading(isLoading: Boolean) {
            binding.albeLioShimmer.setShimmerVisibility(isLoading)
        }
    }

    interface AlbeLioClickListener {
        fun selectDestination(type: AlbeLioType)
        /**
         * In this binder it is called only for HOME and WORK, when that location is already set.
         */
        fun editDestination(destination: AlbeLioType)
    }
}
