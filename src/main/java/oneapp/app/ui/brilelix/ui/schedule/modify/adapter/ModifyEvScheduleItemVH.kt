/*
 * Holds the binding and view model for one schedule row. The view model type uses out
 * ViewDataBinding, so view models that inflate any binding subtype fit this one holder class,
 * which passes both values to its base.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class ModifyEvScheduleItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<
            ModifyEvScheduleItemWrapper,
            ModifyEvScheduleAdapter.Payload,
            out ViewDataBinding>
) : BindingViewHolderWithPayload<ModifyEvScheduleItemWrapper, ModifyEvScheduleAdapter.Payload, ViewDataBinding>(
    binding = binding,
    viewModel = viewModel
)
