/*
 * Gives Privorio list items a view model that names the item_privorio layout and inflates it with
 * data binding, while bind leaves the views untouched.
 */
package com.melneren.oneapp.ui.privorio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

class PrivorioItemVM : BaseRecyclerViewModelWithPayload<PrivorioWrapper, PrivorioAdapter.Payload, ViewDataBinding>() {
    override val layoutId = LayoutIds.item_privorio

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        return binding
    }

    override fun bind(data: PrivorioWrapper) {
    }
}
