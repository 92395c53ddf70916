/*
 * Turns the rows of the service detail list into view holders, choosing each row's view model from
 * its view type. The view model comes from the dependency scope of the component that owns the
 * parent view's context. Description rows resolve a CardContent, component rows a ComponentHandler
 * and bundle description rows a BundleDescriptionHandler. The chosen view model inflates its own
 * binding through createBinding, and the holder pairs that binding with the same view model so
 * later binds reach it.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding3.CardContent
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem.ViewType
import app.koin2.getScope
import oneapp.design.widgets.universalrecycler.BindingViewHolder
import oneapp.design.widgets.universalrecycler.RecyclerUIViewModel
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder

class SubscriptionServiceDetailsAdapter :
    UniversalAdapter<SubscriptionServiceDetailsItem>(null) {

    class SubscriptionServiceDetailsViewHolder(
        binding: ViewDataBinding,
        viewModel: RecyclerUIViewModel<SubscriptionServiceDetailsItem>
    ) : BindingViewHolder<SubscriptionServiceDetailsItem>(
        binding,
        viewModel
    )

    /**
     * viewType is used as an index into ViewType.values(), so it must be a ViewType ordinal. For
     * example, 0 picks the first declared constant, and an index past the last constant throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<SubscriptionServiceDetailsItem> = (when (ViewType.values()[viewType]) {
        /**
         * Every resolved handler is cast unchecked to RecyclerUIViewModel of service detail items.
         * A registered implementation that is not such a view model fails with ClassCastException
         * here.
         */
        ViewType.DESCRIPTION -> getScope(parent.context.asComponentCallbacks())
            .get<CardContent>(CardContent::class, null, null)
        ViewType.COMPONENT -> getScope(parent.context.asComponentCallbacks())
            .get<ComponentHandler>(ComponentHandler::class, null, null)
        ViewType.BUNDLE_DESCRIPTION -> getScope(parent.context.asComponentCallbacks())
            .get<BundleDescriptionHandler>(BundleDescriptionHandler::class, null, null)
    } as RecyclerUIViewModel<SubscriptionServiceDetailsItem>).let { viewModel ->
        val binding = with(viewModel) { createBinding(parent) }
        // The holder gets the same view model instance that inflated the binding, so the values
        // bind writes are the ones the inflated layout observes.
        SubscriptionServiceDetailsViewHolder(binding = binding, viewModel = viewModel)
    }

    // Finds the component that owns this context, unwrapping wrapper contexts when needed
    private fun Context.asComponentCallbacks(): ComponentCallbacks =
        this as? ComponentCallbacks
            ?: when (this) {
                is ContextThemeWrapper -> baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
                is ContextWrapper -> baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context $javaClass cannot be cast to ComponentCallbacks")
            }
}
