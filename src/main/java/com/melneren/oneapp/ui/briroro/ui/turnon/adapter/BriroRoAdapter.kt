package com.melneren.oneapp.ui.briroro.ui.turnon.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.koin2.getScope
import briroro.BriroRoItemWrapper
import oneapp.design.widgets.universalrecycler.BindingViewHolder
import oneapp.design.widgets.universalrecycler.RecyclerUIViewModel
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder

/**
 * Rows of the climate start screen. The view type is the wrapper's count: 1 label, 2 toggle,
 * 3 temperature.
 */
class BriroRoAdapter : UniversalAdapter<BriroRoItemWrapper>(null) {

    class BriroRoViewHolder(
        binding: ViewDataBinding,
        viewModel: RecyclerUIViewModel<BriroRoItemWrapper>
    ) : BindingViewHolder<BriroRoItemWrapper>(binding, viewModel)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<BriroRoItemWrapper> {
        // Each row takes its own view model from the Koin scope of the component behind the
        // parent's context; any other view type throws.
        val scope = parent.context.getScope()
        val viewModel: RecyclerUIViewModel<BriroRoItemWrapper> = when (viewType) {
            1 -> scope.get<BriroRoLabelItemVM>()
            2 -> scope.get<BriroRoToggleItemVM>()
            3 -> scope.get<BriroRoTemperatureItemVM>()
            else -> throw UnsupportedOperationException("missing type")
        }
        return BriroRoViewHolder(viewModel.createBinding(parent), viewModel)
    }
}
