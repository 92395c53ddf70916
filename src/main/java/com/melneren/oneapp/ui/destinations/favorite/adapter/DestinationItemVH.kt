/*
 * Wraps a destination row binding and its view model in a holder. It exposes the row's container
 * and swipe-delete views when the binding is an ItemDestinationBinding, and forwards payload state
 * from the view model.
 */
package com.melneren.oneapp.ui.destinations.favorite.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.result.ItemViews
import com.melneren.oneapp.databinding.ItemDestinationBinding
import destination.DestinationItemWrapper
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class DestinationItemVH(
    binding: ViewDataBinding,
    private val viewmodel: DestinationItemBaseVM
) : BindingViewHolderWithPayload<DestinationItemWrapper, DestinationsAdapter.Payload2, ViewDataBinding>(
    binding,
    viewmodel
), ItemViews {
    override val itemView: View?
        get() = if (binding is ItemDestinationBinding) binding.itemContainer else null

    override val contentView: View?
        get() = null

    /**
     * Read once at construction, unlike itemView, which checks the binding on every access.
     */
    override val actionView: View? = (binding as? ItemDestinationBinding)?.swipeDelete?.root

    val isPayloadPresent: Boolean
        get() = viewmodel.hasPayload

    val boundPayload: Any?
        get() = viewmodel.payload
}
