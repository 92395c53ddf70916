/*
 * Drives the next-charging list, where each row's view model is chosen by item type and fetched
 * from the Koin scope of the parent's context. The diff callback emits a set holding one Payload
 * when an item keeps its type. onBindViewHolder then lets the holder try a partial update before
 * it falls back to a full bind. A row whose type changed gets a null payload and always goes
 * through the normal full bind.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.koin2.getScope
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback
import org.koin.core.parameter.parametersOf

class ModifyNextChargingAdapter(private val fragmentManager: FragmentManager) : UniversalAdapter<ModifyNextChargingItemWrapper>(DiffCallback()) {

    class DiffCallback : UniversalDiffCallback<ModifyNextChargingItemWrapper>() {

        override fun getChangePayload(oldItem: ModifyNextChargingItemWrapper, newItem: ModifyNextChargingItemWrapper): Any? {
            val payload = mutableSetOf<Payload>()
            val oldValue = oldItem.item
            val newValue = newItem.item
            // For example, TIME to TIME gives the set {Payload(TIME)}, while TIME to TEXT gives
            // null, so the row is fully rebound.
            if (newValue.type == oldValue.type) {
                payload.add(Payload(newValue.type))
            }

            return if (payload.isEmpty()) {
                null
            } else {
                payload
            }
        }
    }

    override fun onBindViewHolder(holder: UniversalViewHolder<ModifyNextChargingItemWrapper>, pPosition: Int, pPayload: MutableList<Any>) {
        // Only the first non-empty Set in the payload list is used; with no such set, for instance
        // on a first bind, the full bind in the else branch runs.
        val payloads = (pPayload.firstOrNull { it is Set<*> && it.isNotEmpty() } as? Set<Payload>)
        if (payloads != null) {
            for (payload in payloads) {
                // A result of true means the holder dealt with the payload itself, false triggers
                // bindItem on that holder, and null (a holder of another class) falls back to the
                // superclass bind.
                when ((holder as? ModifyNextChargingItemVH)?.shouldUpdate(items[pPosition], payload)) {
                    true -> Unit
                    false -> (holder as? ModifyNextChargingItemVH)?.bindItem(items[pPosition])
                    null -> super.onBindViewHolder(holder, pPosition, pPayload)
                }.exhaustive
            }
        } else {
            super.onBindViewHolder(holder, pPosition, pPayload)
        }
    }

    /**
     * Wraps the adapter's FragmentManager as Koin injection parameters; only the TIME view model
     * is given them.
     */
    private fun provideDialogParams() = parametersOf(fragmentManager)

    override fun onCreateViewHolder(parent: ViewGroup, pItemType: Int): UniversalViewHolder<ModifyNextChargingItemWrapper> {
        val viewModel = createViewModel(parent, pItemType)
        return ModifyNextChargingItemVH(viewModel.createBinding(parent), viewModel)
    }

    /**
     * Because this is a data class, two payloads for the same type are equal, so the set holds
     * each type at most once.
     */
    data class Payload(val type: ModifyNextChargingItemType)

    // Unknown view types fall back to the weekdays item.
    private fun createViewModel(parent: ViewGroup, pItemType: Int): ModifyNextChargingItemBaseVM {
        /**
         * The view type is read as an index into ModifyNextChargingItemType.values().
         */
        return when (ModifyNextChargingItemType.values().getOrElse(pItemType) { ModifyNextChargingItemType.WEEKDAYS }) {
            ModifyNextChargingItemType.WEEKDAYS -> parent.context.getScope().get<ModifyNextChargingItemWeekDaysVM>()
            ModifyNextChargingItemType.TIME -> parent.context.getScope().get<ModifyNextChargingItemTimeVM>() { provideDialogParams() }
            ModifyNextChargingItemType.TEXT -> parent.context.getScope().get<ModifyNextChargingItemTextVM>()
        }.exhaustive
    }

}
