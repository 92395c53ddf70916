/*
 * Holds one privorio row as a data binding plus the item view model that fills it, with
 * SelectPrivorioAdapter.Payload as its partial-update type.
 */
package oneapp.app.ui.privorio.tormevik.selectwallbox

import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.ui.privorio.PrivorioWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

internal class SelectPrivorioItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<PrivorioWrapper, SelectPrivorioAdapter.Payload, out ViewDataBinding>
) : BindingViewHolderWithPayload<PrivorioWrapper, SelectPrivorioAdapter.Payload, ViewDataBinding>(
    binding,
    viewModel
)
