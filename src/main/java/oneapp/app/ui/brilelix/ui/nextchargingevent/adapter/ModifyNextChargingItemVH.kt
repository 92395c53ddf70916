/*
 * Holds one row's binding together with the view model that fills it. It is typed to the list
 * wrapper and the adapter's Payload, and accepts view models of any binding subtype.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class ModifyNextChargingItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<ModifyNextChargingItemWrapper, ModifyNextChargingAdapter.Payload, out ViewDataBinding>
) : BindingViewHolderWithPayload<ModifyNextChargingItemWrapper, ModifyNextChargingAdapter.Payload, ViewDataBinding>(
    binding,
    viewModel
)
