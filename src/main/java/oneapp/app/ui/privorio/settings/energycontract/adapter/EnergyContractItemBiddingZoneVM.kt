/*
 * Dropdown row for choosing a bidding zone. bind takes the BiddingZoneSpinner item and builds
 * SpinnerData from it. It puts that data into dropdownOptions, which the inflated layout reads
 * through its view model. When the user picks a zone, a BiddingZoneChanged tag goes to
 * actionCallback together with the holder size and the current wrapper.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.rowlist.RowItem
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemEnergyContractBiddingZoneBinding
import oneapp.design.widgets.dropdown.SpinnerData
import oneapp.design.widgets.dropdown.SpinnerInitial
import oneapp.design.widgets.dropdown.SpinnerItem
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.resources3.StringResourceIds
import app.strings.StringResolver

class EnergyContractItemBiddingZoneVM(
        private val stringProvider: StringResolver,
) : EnergyContractItemBaseVM(), DropdownStringState {

    override val itemType = EnergyContractItemType.BIDDING_ZONE

    override val dropdownOptions: ObservableFieldKt<SpinnerData<String>> = ObservableFieldKt()

    override fun bind(data: EnergyContractItemWrapper) {
        // Called before the type check, so wrapper is updated even when the item is not a
        // BiddingZoneSpinner; in that case dropdownOptions keeps its previous value.
        super.bind(data)
        ((data.item as? EnergyContractItem.BiddingZoneSpinner) ?: return).let { spinnerItem ->
            dropdownOptions.set(getBiddingZoneSpinnerData(spinnerItem.biddingZones, spinnerItem.biddingZone))
        }
    }

    override val layoutId: Int get() = layoutRes

    @VisibleForTesting
    fun getBiddingZoneSpinnerData(biddingZones: List<String>, biddingZone: String): SpinnerData<String> {
        // Each zone string is used as both the key and the label of its option.
        val list = biddingZones.map { SpinnerItem(it, it) }

        // The initial choice comes from an exact match: with zones ["A","B"] and zone "B", "B" is
        // preselected; with zone "C" or an empty list, the general_select text is shown as a hint
        // instead.
        return SpinnerData(
                list,
                biddingZones.firstOrNull { it == biddingZone }?.let { item ->
                    SpinnerInitial.InitialItem(item)
                } ?: SpinnerInitial.Hint(stringProvider.getStringValue(StringResourceIds.general_select)),
                ::onBiddingZoneSpinnerSelectedItemChange,
                stringProvider.getString(StringResourceIds.calmelio_bidding_zone)
        )
    }

    /**
     * Sends the chosen zone only when both actionCallback and holder are available, so selections
     * made while the row is detached are dropped.
     */
    private fun onBiddingZoneSpinnerSelectedItemChange(item: String) {
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, Tag.BiddingZoneChanged(item)))
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding: ItemEnergyContractBiddingZoneBinding = DataBindingUtil.inflate(
                LayoutInflater.from(pParent.context),
                layoutId,
                pParent,
                false)
        // Gives the layout access to dropdownOptions.
        binding.setViewModel(this)
        return binding
    }

    /**
     * layoutId is a getter, so it reads this value at call time, after construction has set it.
     */
    private val layoutRes = LayoutIds.item_energy_contract_bidding_zone
}
