/*
 * Backs the title row: bind copies the Title item's two string resource ids into observables, and
 * inflateLayout inflates the title binding and attaches this view model so the layout reads those
 * observables.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemEnergyContractTitleBinding

internal class EnergyContractItemTitleVM : EnergyContractItemBaseVM(), TitleState {
    override val itemType = EnergyContractItemType.TITLE
    override val titleValue = ObservableInt()
    override val descriptionValue = ObservableInt()
    override val layoutId = LayoutIds.item_energy_contract_title

    override fun bind(data: EnergyContractItemWrapper) {
        super.bind(data)
        // Wrappers of any other item type leave both observables at their previous values, which
        // are zero on a first bind.
        if (data.item !is EnergyContractItem.Title) return

        titleValue.set(data.item.titleRes)
        descriptionValue.set(data.item.descriptionRes)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemEnergyContractTitleBinding>(
            LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setTitleViewModel(this)
        return binding
    }
}
