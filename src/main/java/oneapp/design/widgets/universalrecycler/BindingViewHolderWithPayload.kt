/*
 * Connects a row's binding to its view model. Binding a row flushes any pending data-binding work,
 * gives the model this holder and the action callback, and then delegates to the model. Attaching
 * maps to onAttach, and detaching maps to dispose.
 */
package oneapp.design.widgets.universalrecycler

import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.counter.CountableIdentifiable
import app.result.ItemCounter
import app.rowlist.RowBinder

abstract class BindingViewHolderWithPayload<ItemType : CountableIdentifiable, Payload, out Binding : ViewBinding>(
    protected val binding: ViewBinding,
    protected val viewModel: BaseRecyclerViewModelWithPayload<ItemType, Payload, Binding>
) : UniversalViewHolder<ItemType>(binding.root), ItemCounter {

    /**
     * Reports the adapter position as the size, which is -1 (NO_POSITION) while the holder is not
     * bound to an adapter.
     */
    override fun getSize(): Int {
        return bindingAdapterPosition
    }

    override fun bind(obj: ItemType, action: RowBinder<in ItemType>?) {
        val viewBinding: ViewBinding = binding
        // Only data bindings queue pending bindings, so plain view bindings skip this step.
        if (viewBinding is ViewDataBinding) {
            viewBinding.executePendingBindings()
        }
        viewModel.let {
            it.holder = this
            it.actionCallback = action
        }
        bindItem(obj)
    }

    open fun bindItem(item: ItemType) = viewModel.bind(item)

    open fun shouldUpdate(item: ItemType, payload: Payload): Boolean? = viewModel.shouldUpdate(item, payload)

    open override fun start() {
        super.start()
        viewModel.onAttach()
    }

    open override fun destroy() {
        super.destroy()
        viewModel.dispose()
    }

    open override fun recycle() = Unit

}
