/*
 * Base type for destination row view models that exposes a payload value and a flag telling
 * whether one is currently held.
 */
package com.melneren.oneapp.ui.destinations.favorite.adapter

import androidx.databinding.ViewDataBinding
import destination.DestinationItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

abstract class DestinationItemBaseVM : BaseRecyclerViewModelWithPayload<DestinationItemWrapper, DestinationsAdapter.Payload2, ViewDataBinding>() {

    abstract val hasPayload: Boolean

    abstract val payload: Any?

}
