/*
 * Row view model for the loading and error states of the list. bind reads data.count as a
 * WelviViaItemType ordinal and sets two observable flags that the layout reads. onRetry reports a
 * retry through the row action callback.
 */
package oneapp.app.ui.privorio.welvivia.list.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding

import app.rowlist.RowItem
import welviVia.WelviViaActions
import welviVia.WelviViaItemWrapper

import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemPrivorioWelviViaLoadStateBinding
import oneapp.app.ui.privorio.welvivia.list.WelviViaItemType
import oneapp.utilsnative.extensions.safeLet

class WelviViaLoadStateItemVM: WelviViaItemBaseVM(), WelviViaActions {
    private val layoutResource = LayoutIds.item_privorio_charging_history_load_state

    /**
     * Starts as loading with no error, which is what the layout shows before the first bind.
     */
    private val loading = ObservableBoolean(true)
    private val errorVisible = ObservableBoolean(false)

    override fun onRetry() {
        // A retry is sent only when both rowBinder and itemCounter are present. The row position
        // sent is itemCounter.getSize().
        safeLet(actionCallback, holder) { rowBinder, itemCounter ->
            rowBinder.bind(RowItem(itemCounter.getSize(), data, "retryClick"))
        }
    }

    override fun getShowLoading(): ObservableBoolean {
        return errorVisible
    }

    override val layoutId: Int get() {
        return layoutResource
    }

    override fun bind(data: WelviViaItemWrapper) {
        super.bind(data)
        // Here data.count carries a WelviViaItemType ordinal. LOADING turns loading on, and
        // ERROR sets the flag that getShowLoading returns.
        this.isLoading().set(data.count == WelviViaItemType.LOADING.ordinal)
        this.getShowLoading().set(data.count == WelviViaItemType.ERROR.ordinal)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val bindingItem = DataBindingUtil.inflate<ItemPrivorioWelviViaLoadStateBinding>(
            LayoutInflater.from(pParent.context), layoutId, pParent, false
        )
        bindingItem.setViewModel(this)

        return bindingItem
    }

    /**
     * Returns the same instance each time, so the value bind sets is the one the layout observes.
     */
    override fun isLoading(): ObservableBoolean {
        return loading
    }
}
