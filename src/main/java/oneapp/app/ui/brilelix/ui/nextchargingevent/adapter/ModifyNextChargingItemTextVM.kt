/*
 * Row view model for a text label. bind copies the label resource id from a Text item into an
 * observable that the inflated layout reads, and the layout is given this view model as its item
 * variable.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemModifyNextChargingTextBinding

class ModifyNextChargingItemTextVM : ModifyNextChargingItemBaseVM(), HasLabelRes {

    override val itemType: ModifyNextChargingItemType = ModifyNextChargingItemType.TEXT

    override val layoutId = LayoutIds.item_modify_next_charging_text

    override val labelResId = ObservableInt()

    /**
     * If the wrapped item is not a Text model, labelResId keeps its previous value, which may come
     * from an earlier row when the view is reused.
     */
    override fun bind(data: ModifyNextChargingItemWrapper) {
        super.bind(data)
        (data.item as? ModifyNextChargingItemModel.Text)?.let { labelResId.set(it.labelResId) } ?: return
    }

    /**
     * The view is inflated without being attached to the parent, leaving the RecyclerView to add
     * it.
     */
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ItemModifyNextChargingTextBinding>(
                LayoutInflater.from(pParent.context), layoutId, pParent, false).apply { setItem(this@ModifyNextChargingItemTextVM) }
    }

}
