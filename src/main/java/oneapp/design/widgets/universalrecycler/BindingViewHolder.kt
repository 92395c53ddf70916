/*
 * Fixes the payload to Any and the binding to a data binding, so the holder pairs with a
 * RecyclerUIViewModel.
 */
package oneapp.design.widgets.universalrecycler

import androidx.databinding.ViewDataBinding
import app.counter.CountableIdentifiable

abstract class BindingViewHolder<D : CountableIdentifiable>(
    binding: ViewDataBinding, viewModel: RecyclerUIViewModel<D>
) : BindingViewHolderWithPayload<D, Any, ViewDataBinding>(binding, viewModel)
