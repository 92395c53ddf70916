/*
 * Base ListAdapter for rows built with data binding. A subclass supplies createBinding and
 * bindItem, and may also supply bindItemWithPayloads. The base wraps each binding in a
 * DataBindingViewHolder and runs its pending bindings straight after each bind. List diffs are
 * worked out off the main thread by AsyncDifferConfig, using plain equality.
 */
package com.melneren.oneapp.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melneren.oneapp.ui.viewholder.DataBindingViewHolder

/**
 * Used to inflate the layout with the data binding and passes it to RecyclerView.ViewHolder to display the respective data.
 */
@StabilityInferred(parameters = 0)
abstract class DataBindingAdapter<T, B : ViewDataBinding> protected constructor() :
    ListAdapter<T, DataBindingViewHolder<out B>>(AsyncDifferConfig.Builder(EqualityDiffCallback<T>()).build()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<B> =
        DataBindingViewHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: DataBindingViewHolder<out B>, position: Int) {
        bindItem(holder.binding, position)
        // Pending bindings run now instead of on the next frame, so the row shows the new item
        // before it is measured.
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<out B>, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind. Otherwise only bindItemWithPayloads runs, and
        // its default leaves the binding unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            bindItemWithPayloads(holder.binding, position, payloads)
            holder.binding.executePendingBindings()
        }
    }

    protected abstract fun createBinding(parent: ViewGroup, viewType: Int): B

    protected abstract fun bindItem(binding: B, position: Int)

    protected open fun bindItemWithPayloads(binding: B, position: Int, payloads: List<Any>) {
    }
}

/**
 * Rows are the same item, with the same contents, when they are equal.
 */
private class EqualityDiffCallback<T> : DiffUtil.ItemCallback<T>() {
    /**
     * Both checks use ==, so an edited item counts as a removal plus an insertion, never as an
     * in-place change.
     */
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
}
