/*
 * Shows the tariff type row as a dropdown. bind accepts only an
 * EnergyContractItem.TariffTypeSpinner, builds SpinnerData from the available tariff types and the
 * current one, and publishes it through tariffTypeOptions; other item types are ignored. The
 * layout reads this model through setTariffTypeViewModel. When the user picks an entry,
 * onTariffTypeSpinnerSelectedItemChange sends a TariffTypeChanged tag to actionCallback and leaves
 * the shown data as it is.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import privorio.labels.tariffTypeLabel
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemEnergyContractTariffTypeBinding
import oneapp.design.widgets.dropdown.SpinnerData
import oneapp.design.widgets.dropdown.SpinnerInitial
import oneapp.design.widgets.dropdown.SpinnerItem
import oneapp.domain.dto.privorio.TariffType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import app.strings.StringResolver

/**
 * Row view model for the tariff type dropdown. A selection is only reported through
 * actionCallback; the dropdown is rebuilt only when bind delivers a new item.
 */
class EnergyContractItemTariffTypeVM(
    private val stringProvider: StringResolver
) : EnergyContractItemBaseVM(), TariffTypeDropdownState {

    override val itemType = EnergyContractItemType.TARIFF_TYPE
    /**
     * This is the backing field for tariffTypeOptions, which is the name the layout binds to.
     */
    private val tariffTypeSpinnerData = ObservableFieldKt<SpinnerData<TariffType>>()

    private val layoutResId = LayoutIds.item_energy_contract_tariff_type

    override val layoutId: Int get() = layoutResId
    override val tariffTypeOptions: ObservableFieldKt<SpinnerData<TariffType>> get() = tariffTypeSpinnerData

    override fun bind(data: EnergyContractItemWrapper) {
        super.bind(data)
        when (val privoRioItem = data.item) {
            is EnergyContractItem.TariffTypeSpinner -> {
                // Each bind replaces the whole spinner data: the items, the initial entry and the
                // callback.
                tariffTypeSpinnerData.set(buildTariffTypeSpinnerData(privoRioItem.tariffTypes, privoRioItem.tariffType))
            }
            else -> return
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemEnergyContractTariffTypeBinding>(
            LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setTariffTypeViewModel(this)
        return binding
    }

    @VisibleForTesting
    fun buildTariffTypeSpinnerData(
        tariffTypes: List<TariffType>,
        tariffType: TariffType
    ): SpinnerData<TariffType> {
        // Items keep the order of tariffTypes; each pairs a label from tariffTypeLabel with the
        // TariffType value itself.
        val items = tariffTypes.map {
            SpinnerItem(it.tariffTypeLabel(stringProvider), it)
        }

        // Preselect the current tariff type when it is one of the options, otherwise show a hint
        val initialIndex: Int? = tariffTypes.indexOfFirst { it == tariffType }.takeIf { it != -1 }
        // Example: with options [A, B, C] and current B, indexOfFirst gives 1, so B is
        // preselected. If the current type is missing or the list is empty, the result is -1,
        // which becomes null and falls back to the general_select hint.
        val initial = if (initialIndex != null) {
            SpinnerInitial.InitialItem(tariffTypes[initialIndex])
        } else {
            SpinnerInitial.Hint(stringProvider.getLabel(StringResourceIds.general_select))
        }

        // Arguments are the items, the initial entry, the selection callback and the
        // calmelio_tariff_type label.
        return SpinnerData(
            items,
            initial,
            ::onTariffTypeSpinnerSelectedItemChange,
            stringProvider.getLabel(StringResourceIds.calmelio_tariff_type)
        )
    }

    /**
     * Runs for every selection the dropdown reports and only forwards it, so a change appears in
     * the row after the next bind.
     */
    private fun onTariffTypeSpinnerSelectedItemChange(item: TariffType) {
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, EnergyContractItemBaseVM.Tag.TariffTypeChanged(item)))
        }
    }
}
