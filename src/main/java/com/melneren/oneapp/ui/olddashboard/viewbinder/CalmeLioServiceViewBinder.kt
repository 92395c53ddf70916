/*
 * Renders a dashboard card for a multi-type list. Every holder it creates is given the same view
 * model and an optional click listener, both of which are handed to the binder beforehand. On each
 * bind the shimmer is first set from the item's loading flag. Then, if safeLet runs its block with
 * the item's vin, wallboxes, charging status and pending commands, the view model receives that
 * data and the card's four tappable views are routed to the listener. setViewModel must be called
 * before any holder is created, and setClickListener must be called before creation for holders to
 * see the listener.
 */
package com.melneren.oneapp.ui.olddashboard.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.drakeet.multitype.ItemViewBinder
import com.melneren.oneapp.databinding.ItemCalmeLioServiceCardBinding
import com.melneren.oneapp.ui.olddashboard.viewholder.BaseRecyclerViewHolder
import com.melneren.oneapp.ui.olddashboard.viewmodel.CalmeLioServiceVM
import app.dashboard.cards.CalmeLioServiceCardItem
import app.resources.LayoutIds
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet

class CalmeLioServiceViewBinder :
    ItemViewBinder<CalmeLioServiceCardItem, CalmeLioServiceViewBinder.CalmeLioViewHolder>() {

    // Click listener interface
    interface CalmeLioClickListener {
        /**
         * Each callback belongs to one view: primary to the find-out-more button, secondary to the
         * add button, tertiary to the small manage button and quaternary to the title text.
         */
        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onTertiaryAction()
        fun onQuaternaryAction()
    }

    /**
     * This is lateinit, so onCreateViewHolder throws UninitializedPropertyAccessException if
     * setViewModel has not run. Every holder receives this same instance, so all cards share its
     * state.
     */
    private lateinit var viewModel: CalmeLioServiceVM
    /**
     * Each holder reads this when it is created, so a later setClickListener call does not reach
     * holders that already exist.
     */
    private var clickListener: CalmeLioClickListener? = null

    class CalmeLioViewHolder(
        private val binding: ItemCalmeLioServiceCardBinding,
        private val viewModel: CalmeLioServiceVM,
        private val calmeLioServiceClickListener: CalmeLioClickListener?
    ) : BaseRecyclerViewHolder(binding.root) {

        private val loadingState = ObservableFieldKt<Boolean>()
        private val emptyState = ObservableFieldKt<Boolean>()

        init {
            // Bind the viewModel for access from the layout file
            binding.setViewModel(viewModel)
        }

        /**
         * The listeners are reassigned on every bind, so a recycled holder always calls the
         * listener it captured at creation, whatever item it now shows.
         */
        fun bind(
            vin: String,
            wallboxes: List<Privorio>,
            chargingStatus: EvPhevStatus.ChargingStatus,
            pendingCommands: List<Privorio.PendingCommand>
        ) {
            // Update the ViewModel with the latest data
            viewModel.onPrivorioDataChanged(vin, wallboxes, chargingStatus, pendingCommands)

            // Set up click listeners
            binding.findOutMoreButton.setOnClickListener {
                calmeLioServiceClickListener?.onPrimaryAction()
            }

            binding.addPrivorioButton.setOnClickListener {
                calmeLioServiceClickListener?.onSecondaryAction()
            }

            binding.manageButtonSmall.setOnClickListener {
                calmeLioServiceClickListener?.onTertiaryAction()
            }

            binding.titleText.setOnClickListener {
                calmeLioServiceClickListener?.onQuaternaryAction()
            }

            // Execute pending bindings to ensure data binding expressions are evaluated
            binding.executePendingBindings()
        }

        fun setLoading(isLoading: Boolean) {
            binding.shimmer.setShimmerVisibility(isLoading)
        }
    }

    override fun onBindViewHolder(holder: CalmeLioViewHolder, item: CalmeLioServiceCardItem) {
        // Loading state is applied before and independently of the data bind, so the shimmer
        // updates even when safeLet does not invoke the block.
        holder.setLoading(item.isLoading)

        // If the block is skipped, the holder keeps the data and listeners from its previous bind,
        // and only the shimmer reflects the new item.
        safeLet(
            item.vin,
            item.wallboxes,
            item.chargingStatus,
            item.pendingCommands
        ) { vin, wallboxes, chargingStatus, pendingCommands ->
            holder.bind(vin, wallboxes, chargingStatus, pendingCommands)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CalmeLioViewHolder {
        val binding = DataBindingUtil.inflate<ItemCalmeLioServiceCardBinding>(
            inflater,
            LayoutIds.item_home_charging_service_card,
            parent,
            false
        )

        return CalmeLioViewHolder(binding, viewModel, clickListener)
    }

    fun setClickListener(callback: CalmeLioClickListener) {
        clickListener = callback
    }

    fun setViewModel(viewModel: CalmeLioServiceVM) {
        this.viewModel = viewModel
    }
}
