/*
 * Backs the add-off-peak-period row. bind copies the item's text and icon resource ids into two
 * observable ints, which the inflated data-binding layout reads through valueObservable and
 * visibilityObservable. refresh sends the row back through the action callback with the dismiss
 * tag.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding

import app.rowlist.RowItem

import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemEnergyContractAddOffPeakPeriodBinding
import oneapp.utilsnative.extensions.safeLet

@StabilityInferred(parameters = 0)
class EnergyContractItemAddOffPeakPeriodVM :
    EnergyContractItemBaseVM(),
    ValueVisibilityState {

    override val itemType = EnergyContractItemType.ADD_OFF_PEAK_PERIOD

    private val startTime = ObservableInt()
    private val endTime = ObservableInt()

    override val valueObservable: ObservableInt
        get() = startTime

    override val visibilityObservable: ObservableInt
        get() = endTime

    override val layoutId = LayoutIds.item_energy_contract_add_off_peak_period

    override fun bind(data: EnergyContractItemWrapper) {
        super.bind(data)
        // Any other item type leaves both observables at their previous values, after the base
        // bind has already run.
        val item = (data.item as? EnergyContractItem.AddOffPeakPeriod) ?: return
        valueObservable.set(item.textRes)
        visibilityObservable.set(item.iconRes)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // attachToRoot is false because the RecyclerView adds the row view itself; the binding
        // then gets this view model as its variable.
        val binding = DataBindingUtil.inflate<ItemEnergyContractAddOffPeakPeriodBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )
        binding.viewModel = this
        return binding
    }

    override fun refresh() {
        // safeLet pairs actionCallback with holder, and the RowItem it sends carries the holder's
        // size, the current wrapper and DismissTag.
        actionCallback.safeLet(holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, EnergyContractItemBaseVM.Tag.DismissTag))
        }
    }
}
