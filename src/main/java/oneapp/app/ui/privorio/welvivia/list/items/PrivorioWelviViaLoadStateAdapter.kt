/*
 * Supplies paging load-state rows for the charging list. Each load state is wrapped as an ordinary
 * list item, and its view holder gets a view model resolved from the Koin scope tied to the parent
 * view's context. Only loading and error states produce a row.
 */
package oneapp.app.ui.privorio.welvivia.list.items

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.paging.LoadState
import app.koin2.getScope
import welviVia.WelviViaItemWrapper
import kotlin.TypeCastException
import oneapp.app.ui.privorio.welvivia.list.PrivorioWelviViaVH
import oneapp.design.widgets.universalrecycler.UniversalLoadStateAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder

class PrivorioWelviViaLoadStateAdapter : UniversalLoadStateAdapter<WelviViaItemWrapper>() {

    /**
     * Wrapping lets load-state rows flow through the same item type as every other list row.
     */
    override fun createItem(loadState: LoadState): WelviViaItemWrapper =
        WelviViaItemWrapper(WelviViaItem.LoadStateItem(loadState))

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): UniversalViewHolder<WelviViaItemWrapper> {
        val context = parent.context
        // Resolve the ComponentCallbacks behind a possibly wrapped context
        val callbacks: ComponentCallbacks = context as? ComponentCallbacks ?: when (context) {
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
        // A context that is neither ComponentCallbacks nor a wrapper whose base context is one
        // never reaches this line, because the lookup above throws a cast exception.
        val scope = callbacks.getScope()

        val itemViewModel = scope.get(WelviViaLoadStateItemVM::class, null, null) as WelviViaLoadStateItemVM

        return PrivorioWelviViaVH(itemViewModel.createBinding(parent), itemViewModel)
    }

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // NotLoading returns false, so once paging settles the load-state row is removed rather
        // than shown.
        return loadState is LoadState.Loading
                || loadState is LoadState.Error
    }
}
