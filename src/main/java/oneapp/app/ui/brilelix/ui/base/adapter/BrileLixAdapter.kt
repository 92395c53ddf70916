/*
 * Recycler adapter that builds a view holder for each view type by fetching the matching item view
 * model from the scope of the component behind the parent's context, then letting that view model
 * inflate its own binding; Payload wraps an ItemFactory value.
 */
package oneapp.app.ui.brilelix.ui.base.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import brilelix.BrileLixItemWrapper
import app.koin2.getScope
import kotlin.TypeCastException
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder

class BrileLixAdapter : UniversalAdapter<BrileLixItemWrapper>(null) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            UniversalViewHolder<BrileLixItemWrapper> {
        // View types 1 to 4 select the label, list, battery and TormeVik view models; any other
        // type throws, so the item types in use must stay within this set.
        val vm: BrileLixItemBaseVM = when (viewType) {
            1 -> componentCallbacks(parent.context).getScope()
                .get(BrileLixLabelItemVM::class, null, null)
            2 -> componentCallbacks(parent.context).getScope()
                .get(BrileLixListItemVM::class, null, null)
            3 -> componentCallbacks(parent.context).getScope()
                .get(BrileLixBatteryItemVM::class, null, null)
            4 -> componentCallbacks(parent.context).getScope()
                .get(BrileLixTormeVikItemVM::class, null, null)
            else -> throw UnsupportedOperationException("missing type")
        }
        // The binding and the view model that created it travel together in one BrileLixVH.
        return BrileLixVH(vm.createBinding(parent), vm)
    }

    // Unwraps theme/context wrappers down to the component that provides the scope
    private fun componentCallbacks(context: Context): ComponentCallbacks = when (context) {
        is ComponentCallbacks -> context
        is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
        is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
        is ContextWrapper -> context.baseContext as ComponentCallbacks
        else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
    }

    data class Payload(
        val type: ItemFactory
    )

}
