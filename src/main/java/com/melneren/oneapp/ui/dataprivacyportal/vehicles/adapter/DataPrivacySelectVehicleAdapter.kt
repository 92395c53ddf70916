/*
 * Recycler adapter for the vehicle picker rows. Each row gets a DataPrivacySelectVehicleItemVM
 * from the dependency scope of the hosting component, wrapped in a DataPrivacySelectVehicleVH. The
 * diff callback tags every changed item with a VEHICLE_ITEM payload, and onBindViewHolder lets the
 * holder apply those payloads through shouldUpdate instead of doing a plain full bind.
 */
package com.melneren.oneapp.ui.dataprivacyportal.vehicles.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.privacy.vehicle.SelectVehicleItemWrapper
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback
import app.koin2.getScope

class DataPrivacySelectVehicleAdapter :
        UniversalAdapter<SelectVehicleItemWrapper>(
                DataPrivacySelectVehicleDiffCallback()
        ) {

    override fun onBindViewHolder(
            holder: UniversalViewHolder<SelectVehicleItemWrapper>,
            position: Int,
            payloads: MutableList<Any>
    ) {
        // the first non-empty change set among the payloads
        (payloads.firstOrNull { (it as? Set<*>).isNullOrEmpty().not() } as Set<DataPrivacySelectVehiclePayloadObject>?)
                ?.also { changes ->

                    // iterate through the info change flags to find which property updated
                    // and handle if necessary
                    changes.forEach { flag ->

                        when ((holder as? DataPrivacySelectVehicleVH)
                                ?.shouldUpdate(items[position], flag)) {
                            false -> holder.bind(items[position])
                            true -> return@forEach
                            null -> super.onBindViewHolder(holder, position, payloads)
                        }
                    }

                } ?: super.onBindViewHolder(holder, position, payloads)
    }

    private fun createItemViewModel(parent: ViewGroup): DataPrivacySelectVehicleItemVM {
        // ComponentCallbacks is checked first, so an Activity or Application context is used
        // directly. A wrapper such as a themed context is unwrapped one level, and its base
        // context must itself be ComponentCallbacks, otherwise the cast throws.
        val callbacks = when (val context = parent.context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> (context).baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> (context).baseContext as ComponentCallbacks
            is ContextWrapper -> (context).baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context::class.java} cannot be cast to ComponentCallbacks")
        }

        return callbacks.getScope().get<DataPrivacySelectVehicleItemVM>()
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): UniversalViewHolder<SelectVehicleItemWrapper> {

        val item = this.createItemViewModel(parent)

        return DataPrivacySelectVehicleVH(item.createBinding(parent), item)
    }

    private class DataPrivacySelectVehicleDiffCallback : UniversalDiffCallback<SelectVehicleItemWrapper>() {

        @Suppress("ComplexMethod")
        override fun getChangePayload(
                oldItem: SelectVehicleItemWrapper,
                newItem: SelectVehicleItemWrapper
        ): Any? {

            // Each old/new pair whose contents differ gets a one-element set holding VEHICLE_ITEM,
            // so the holder rebinds the whole row rather than single fields.
            val changes = mutableSetOf<DataPrivacySelectVehiclePayloadObject>()

            changes.add(
                    DataPrivacySelectVehiclePayloadObject(
                            DataPrivacySelectVehiclePayloadType.VEHICLE_ITEM
                    )
            )

            return changes.takeUnless { it.isEmpty() }
        }
    }

    enum class DataPrivacySelectVehiclePayloadType {
        VEHICLE_ITEM
    }

    data class DataPrivacySelectVehiclePayloadObject(
            val type: DataPrivacySelectVehiclePayloadType,
            val objectId: String? = null
    )

}
