/*
 * Holds one row's binding and view model, relies on the payload-aware base holder for binding, and
 * remembers the last bound trip item.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripListItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload
import app.rowlist.RowBinder

class CommonTripsVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<TripListItemWrapper, CommonTripsAdapter.TripPayload, out ViewDataBinding>
) : BindingViewHolderWithPayload<TripListItemWrapper, CommonTripsAdapter.TripPayload, ViewDataBinding>(binding, viewModel) {

    private var itemState: TripListItem? = null

    override fun bind(obj: TripListItemWrapper, action: RowBinder<in TripListItemWrapper>?) {
        super.bind(obj, action)
        // Recorded after the base bind, so itemState reflects obj.item only once the view model
        // has received it.
        itemState = obj.item
    }
}
