/*
 * Shows payment records as RecyclerView rows, each bound through data binding to its own
 * ItemPaymentOptionViewModel. Each view holder is its own LifecycleOwner, so LiveData in the row
 * layout follows the row: CREATED at inflation, STARTED or RESUMED while attached to the window,
 * back to CREATED when detached, and DESTROYED only through destroyHolders. Binding a position
 * refreshes the row from the record, edit mode and subscription presence, then passes the row's
 * LiveData to the click observer.
 */
package com.melneren.oneapp.ui.garage.paymentoptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemPaymentOptionBinding
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord

class PaymentOptionsAdapter internal constructor(
    private val parameters: Parameters,
    private val paymentRecords: ManagePaymentOptionsViewModel.OptionListData
) :
    RecyclerView.Adapter<PaymentOptionsAdapter.PaymentOptionHolder>() {

    /**
     * Holds every created holder so destroyHolders can reach them all; nothing here removes
     * entries.
     */
    private val holders = mutableListOf<PaymentOptionHolder>()

    override fun getItemCount() = paymentRecords.paymentOptions.size

    override fun onBindViewHolder(optionHolder: PaymentOptionHolder, position: Int) {
        optionHolder.bind(
            parameters,
            paymentRecords.isInEditMode,
            paymentRecords.paymentOptions[position]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionHolder {
        val binding = DataBindingUtil.inflate<ItemPaymentOptionBinding>(
            parameters.layoutInflater,
            LayoutIds.item_payment_option,
            parent,
            false
        )!!
        val holder = PaymentOptionHolder(binding)
        // The holder becomes the binding's lifecycle owner, so LiveData in the layout follows the
        // row; createLifecycle then moves it from INITIALIZED to CREATED.
        binding.lifecycleOwner = holder
        holder.createLifecycle()
        holders.add(holder)

        return holder
    }

    override fun onViewAttachedToWindow(optionHolder: PaymentOptionHolder) {
        super.onViewAttachedToWindow(optionHolder)
        // LiveData delivers only at STARTED or later, so a row updates only while it is attached.
        optionHolder.startOrResume()
    }

    override fun onViewDetachedFromWindow(optionHolder: PaymentOptionHolder) {
        super.onViewDetachedFromWindow(optionHolder)
        optionHolder.detachLifecycle()
    }

    /**
     * Moves the lifecycles of all created holders to DESTROYED
     */
    fun destroyHolders() = holders.forEach { it.destroyLifecycle() }

    class PaymentOptionHolder(private val binding: ItemPaymentOptionBinding) :
        RecyclerView.ViewHolder(binding.root), LifecycleOwner {

        private val lifecycleRegistry = LifecycleRegistry(this)
        private var wasDetached = false

        init {
            // Each holder keeps one view model for its whole life; bind only updates that view
            // model's state.
            binding.setViewModel(ItemPaymentOptionViewModel())
            lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        }

        fun bind(
            parameters: Parameters,
            isInEditMode: Boolean,
            paymentRecord: PaymentRecord
        ) {
            binding.viewModel?.updateState(
                paymentRecord,
                isInEditMode,
                parameters.areSubscriptionsPresent
            )
            binding.executePendingBindings()

            // These are handed over on every bind, so a recycled row passes its sources to the
            // observer again.
            binding.viewModel?.apply {
                parameters.clickObserver.onEditClick(clickLiveData)
                parameters.clickObserver.onDeleteClick(editLiveData)
            }
        }

        fun startOrResume() {
            // The first attach moves CREATED to STARTED; after a detach, the next attach goes to
            // RESUMED, e.g. STARTED, detach to CREATED, reattach to RESUMED.
            when {
                wasDetached -> {
                    lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                    wasDetached = false
                }
                else -> lifecycleRegistry.currentState = Lifecycle.State.STARTED
            }
        }

        fun detachLifecycle() {
            wasDetached = true
            // Back at CREATED, LiveData stops delivering while the row is off the window.
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        override val lifecycle: Lifecycle get() = lifecycleRegistry

        fun createLifecycle() {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        fun destroyLifecycle() {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
    }

    data class Parameters(
        val areSubscriptionsPresent: Boolean,
        val layoutInflater: LayoutInflater,
        val clickObserver: PaymentOptionClickObserver
    )

    interface PaymentOptionClickObserver {
        fun onEditClick(editClickSource: LiveData<PaymentRecord>)
        fun onDeleteClick(deleteClickSource: LiveData<PaymentRecord>)
    }
}
