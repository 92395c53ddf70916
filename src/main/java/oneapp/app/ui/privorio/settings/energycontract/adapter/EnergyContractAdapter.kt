/*
 * Drives a RecyclerView list of energy contract rows: each row's view model is resolved from the
 * Koin scope of the parent view's context according to the view type, then wrapped in an
 * EnergyContractItemVM holder. When the diff callback sees an old and new item of the same item
 * type it emits a set of Payload values. onBindViewHolder uses that set to ask the holder whether
 * it can skip the rebind, rebinding just the item or falling back to the full bind otherwise. The
 * fragment manager is held only to be passed into the off-peak period view model.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager

import org.koin.core.parameter.parametersOf
import app.koin2.getScope

import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

@StabilityInferred(parameters = 0)
class EnergyContractAdapter(
    private val fragmentManager: FragmentManager
) : UniversalAdapter<EnergyContractItemWrapper>(
    DiffCallback()
) {

    override fun onBindViewHolder(
        holder: UniversalViewHolder<EnergyContractItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first non-empty Set among the payloads is used, and the cast assumes its
            // elements are Payload values, which is what DiffCallback produces.
            val payload = payloads.find { it is Set<*> && it.isNotEmpty() } as Set<Payload>?

            if (payload == null) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                payload.forEach {
                    // The result is null when the holder is not an EnergyContractItemVM (or
                    // shouldUpdate itself returns null), true when nothing needs doing, and false
                    // when the item must be bound again without a full rebind.
                    val bound = (holder as? EnergyContractItemVM)?.shouldUpdate(items[position], it)
                    when (bound) {
                        null -> super.onBindViewHolder(holder, position, payloads)
                        true -> Unit
                        false -> (holder as EnergyContractItemVM).bindItem(items[position])
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<EnergyContractItemWrapper> {
        val viewModel = getViewModel(parent, viewType)
        return EnergyContractItemVM(viewModel.createBinding(parent), viewModel)
    }

    private fun getViewModel(parent: ViewGroup, viewType: Int): EnergyContractItemBaseVM {
        // An ordinal outside the enum falls back to TITLE, so a viewType of 99 builds a title row
        // instead of throwing.
        val type = EnergyContractItemType.values().getOrElse(viewType) { EnergyContractItemType.TITLE }
        return when (type) {
            EnergyContractItemType.TITLE -> parent.context.asComponentCallbacks().getScope()
                .get(EnergyContractItemTitleVM::class, null, null)
            EnergyContractItemType.TARIFF_TYPE -> parent.context.asComponentCallbacks().getScope()
                .get(EnergyContractItemTariffTypeVM::class, null, null)
            EnergyContractItemType.BIDDING_ZONE -> parent.context.asComponentCallbacks().getScope()
                .get(EnergyContractItemBiddingZoneVM::class, null, null)
            EnergyContractItemType.OFF_PEAK_PERIOD -> parent.context.asComponentCallbacks().getScope()
                .get(EnergyContractItemOffPeakPeriodVM::class, null) { parametersOf(fragmentManager) }
            EnergyContractItemType.ADD_OFF_PEAK_PERIOD -> parent.context.asComponentCallbacks().getScope()
                .get(EnergyContractItemAddOffPeakPeriodVM::class, null, null)
            EnergyContractItemType.LINK -> parent.context.asComponentCallbacks().getScope()
                .get(EnergyContractItemLinkVM::class, null, null)
        }
    }

    // Resolves the component callbacks of a context, unwrapping wrapper contexts to their base context.
    private fun Context.asComponentCallbacks(): ComponentCallbacks = when (this) {
        is ComponentCallbacks -> this
        is ContextThemeWrapper -> baseContext as ComponentCallbacks
        is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
        is ContextWrapper -> baseContext as ComponentCallbacks
        else -> throw TypeCastException("Context ${this.javaClass} cannot be cast to ComponentCallbacks")
    }

    @StabilityInferred(parameters = 1)
    class DiffCallback : UniversalDiffCallback<EnergyContractItemWrapper>() {

        /**
         * Returns a one-element set when old and new items share itemType, so TITLE to TITLE gives
         * {Payload(TITLE)}. A type change leaves the set empty, which takeIf turns into null so
         * the row gets a plain full bind.
         */
        override fun getChangePayload(oldItem: EnergyContractItemWrapper, newItem: EnergyContractItemWrapper): Any? {
            return mutableSetOf<Payload>().apply {
                val oldOriginItem = oldItem.item
                val newOriginItem = newItem.item
                if (newOriginItem.itemType == oldOriginItem.itemType) {
                    add(Payload(newOriginItem.itemType))
                }
            }.takeIf { it.isNotEmpty() }
        }
    }

    @StabilityInferred(parameters = 1)
    data class Payload(
        val type: EnergyContractItemType
    )
}
