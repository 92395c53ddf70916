/*
 * Drives one row of the privorio selection list. It inflates the item layout with itself as the
 * binding variable. It mirrors the bound PrivorioWrapper's nickname and default flag into
 * observable fields that the layout reads. It forwards row actions together with the stored
 * wrapper.
 */
package oneapp.app.ui.privorio.tormevik.selectwallbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.result.ItemCounter
import app.rowlist.RowBinder
import app.rowlist.RowItem
import com.melneren.oneapp.ui.privorio.PrivorioWrapper
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemSelectPrivorioBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet

internal class SelectPrivorioItemVM :
    BaseRecyclerViewModelWithPayload<PrivorioWrapper, SelectPrivorioAdapter.Payload, ViewDataBinding>(),
    SelectPrivorioMarker {

    override val layoutId: Int = LayoutIds.item_select_privorio
    private lateinit var wrapper: PrivorioWrapper
    val title = ObservableFieldKt<String>()
    val selected = ObservableBoolean()

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; the binding gets this
     * view model as its variable, so the layout can read title and selected.
     */
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemSelectPrivorioBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        ).apply { this.setViewModel(this@SelectPrivorioItemVM) }

    /**
     * Stores the wrapper for later actions, so bind must run before onItemAction; reading the
     * lateinit before it is set throws UninitializedPropertyAccessException.
     */
    override fun bind(data: PrivorioWrapper) {
        wrapper = data
        title.set(data.item.nickname)
        selected.set(data.item.isDefaultForTormeVik)
    }

    override fun observeActions() {
        safeLet(actionCallback, holder) { action, holder ->
            onItemAction(action, holder)
        }
    }

    private fun onItemAction(
        action: RowBinder<in PrivorioWrapper>,
        holder: ItemCounter
    ) {
        // The row item carries holder.getSize() and the wrapper last passed to bind.
        action.bind(RowItem(holder.getSize(), wrapper, null))
    }

}
