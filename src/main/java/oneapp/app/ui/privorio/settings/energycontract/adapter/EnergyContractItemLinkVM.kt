/*
 * List row that shows a clickable link. bind copies the text of an EnergyContractItem.Link into
 * linkText, which the bound layout reads. A click sends LinkClickTag with the current wrapper
 * through actionCallback.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.rowlist.RowItem
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemEnergyContractLinkBinding
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet

class EnergyContractItemLinkVM : EnergyContractItemBaseVM(), LinkTextState {

    override val itemType = EnergyContractItemType.LINK

    override val linkText: ObservableFieldKt<CharSequence> = ObservableFieldKt()

    override val layoutId: Int get() = layoutRes

    override fun bind(data: EnergyContractItemWrapper) {
        super.bind(data)
        val item = data.item
        // For any other item type, linkText keeps whatever it held before.
        if (item is EnergyContractItem.Link) {
            linkText.set(item.link)
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding: ItemEnergyContractLinkBinding = DataBindingUtil.inflate(
                LayoutInflater.from(pParent.context),
                layoutId,
                pParent,
                false)
        binding.setViewModel(this)
        return binding
    }

    /**
     * Does nothing unless both actionCallback and holder are set; wrapper must already have been
     * assigned by bind.
     */
    override fun onLinkClick() {
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, Tag.LinkClickTag))
        }
    }

    /**
     * Read lazily through the layoutId getter, so the order of declaration does not matter.
     */
    private val layoutRes = LayoutIds.item_energy_contract_link
}
