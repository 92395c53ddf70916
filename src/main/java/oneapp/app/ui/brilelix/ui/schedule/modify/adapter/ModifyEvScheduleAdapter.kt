/*
 * Drives a RecyclerView of schedule-editing rows, where each view type maps to one
 * ModifyEvScheduleItemType and gets its own view model from the Koin scope of the hosting context.
 * onCreateViewHolder resolves that view model, lets it build the binding, and wraps both in a
 * ModifyEvScheduleItemVH. On a diff, DiffCallback emits a set of Payload objects for rows whose
 * type is unchanged, and onBindViewHolder passes each one to the holder so the row can be rebound
 * in place.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import android.content.ComponentCallbacks
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import kotlin.TypeCastException
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback
import app.koin2.getScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ModifyEvScheduleAdapter(
    private val fragmentManager: FragmentManager
) : UniversalAdapter<ModifyEvScheduleItemWrapper>(DiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<ModifyEvScheduleItemWrapper> {
        val viewModel = createViewModel(parent, viewType)
        return ModifyEvScheduleItemVH(
            viewModel.createBinding(parent),
            viewModel
        )
    }


    override fun onBindViewHolder(
        holder: UniversalViewHolder<ModifyEvScheduleItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first non-empty Set among the payloads is used. Any other payload kind, or
            // a list with no such set, falls through to the base bind.
            val changedPayload =
                payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as? Set<Payload>
            if (changedPayload != null) {
                changedPayload.forEach { oneItem ->
                    val viewHolder = holder as? ModifyEvScheduleItemVH
                    val success = viewHolder?.shouldUpdate(items[position], oneItem)
                    // false means the view model's type differs from the payload type, so the
                    // whole item is bound again. null means the holder is not a
                    // ModifyEvScheduleItemVH, so the base class handles it. true means the view
                    // model has already rebound itself.
                    when (success) {
                        false -> viewHolder!!.bindItem(items[position])
                        null -> super.onBindViewHolder(holder, position, payloads)
                        true -> Unit
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    class DiffCallback : UniversalDiffCallback<ModifyEvScheduleItemWrapper>() {
        override fun getChangePayload(
            oldItem: ModifyEvScheduleItemWrapper,
            newItem: ModifyEvScheduleItemWrapper
        ): Any? {
            val changesPayload = mutableSetOf<Payload>()

            val oldItemWrapped = oldItem.item
            val newItemWrapped = newItem.item

            // A payload is produced only when the row keeps its type. For example, HEADER to
            // HEADER yields {Payload(HEADER)}, while HEADER to TOGGLE yields an empty set, so null
            // is returned and the change is dispatched without a payload.
            if (newItemWrapped.itemType == oldItemWrapped.itemType) {
                changesPayload.add(Payload(newItemWrapped.itemType))
            }

            return changesPayload.takeIf { it.isNotEmpty() }
        }
    }

    data class Payload(
        val type: ModifyEvScheduleItemType
    )

    private fun createViewModel(
        parent: ViewGroup,
        viewType: Int
    ): ModifyEvScheduleItemBaseVM {

        /**
         * viewType is used as an ordinal into ModifyEvScheduleItemType. An index outside the enum,
         * such as -1 or values().size, falls back to WEEKDAYS instead of throwing.
         */
        val type = try {
            ModifyEvScheduleItemType.values()[viewType]
        } catch (e: ArrayIndexOutOfBoundsException) {
            ModifyEvScheduleItemType.WEEKDAYS
        }

        // The DI scope hangs off the ComponentCallbacks behind the (possibly wrapped) context
        val context = parent.context
        val callbackContext = when (context) {
            is ComponentCallbacks -> context
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is android.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is android.content.ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException(
                "Context ${context.javaClass} cannot be cast to ComponentCallbacks"
            )
        }

        return when (type) {
            // Only the TIME view model is resolved with parameters, which carry the adapter's
            // FragmentManager. The others are fetched with no qualifier and no parameters.
            ModifyEvScheduleItemType.TIME ->
                callbackContext
                    .getScope()
                    .get(
                        ModifyEvScheduleItemTimeVM::class,
                        null,
                        { createScope(fragmentManager) }
                    )
            ModifyEvScheduleItemType.WEEKDAYS ->
                callbackContext
                    .getScope()
                    .get(ModifyEvScheduleItemWeekDaysVM::class, null, null)
            ModifyEvScheduleItemType.HEADER ->
                callbackContext
                    .getScope()
                    .get(ModifyEvScheduleItemHeaderVM::class, null, null)
            ModifyEvScheduleItemType.TOGGLE ->
                callbackContext
                    .getScope()
                    .get(ModifyEvScheduleItemToggleVM::class, null, null)
        }
    }

    private fun createScope(fragmentManager: FragmentManager): ParametersHolder {
        return parametersOf(fragmentManager)
    }

}
