package oneapp.app.ui.brilelix.ui.base.adapter

import androidx.databinding.ViewDataBinding
import brilelix.BrileLixItemWrapper
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

/**
 * The wrapper and payload types here must match those of BrileLixItemBaseVM so that bind and
 * bindPayload reach the view model.
 */
class BrileLixVH(binding: ViewDataBinding, viewModel: BrileLixItemBaseVM) : BindingViewHolderWithPayload<BrileLixItemWrapper, BrileLixAdapter.Payload, ViewDataBinding>(binding, viewModel)
