/*
 * Ties a data binding to a recycler view model as a view holder typed for energy contract wrappers
 * and adapter payloads, while the view model may use any binding subtype.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

internal class EnergyContractItemVM(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<EnergyContractItemWrapper, EnergyContractAdapter.Payload, out ViewDataBinding>
) : BindingViewHolderWithPayload<EnergyContractItemWrapper,
        EnergyContractAdapter.Payload, ViewDataBinding>(binding, viewModel)
