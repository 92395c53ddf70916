/*
 * Shows one status section. bind sets the title from the section name and maps each value to a
 * BindingTextSource, resolving its text through the string resolver and choosing a colour by
 * status. The inflated layout reads title and values through its status variable. Partial updates
 * rebind only for an ITEM payload.
 */
package com.melneren.oneapp.ui.vehiclestatus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.resources2.ColorResources
import com.melneren.oneapp.databinding.ItemVehicleStatusBinding
import app.resources.LayoutIds
import app.strings.StringResolver
import oneapp.design.helpers.BindingTextSource
import oneapp.utils.bases.binding.ObservableFieldKt
import app.vehiclestatus.binding.TitleValuesBinding
import app.vehiclestatus.binding.VehicleStatusItemWrapper

class VehicleStatusItemVM(
    private val stringProvider: StringResolver
) : VehicleStatusItemBaseVM(), TitleValuesBinding {

    override val layoutId: Int = LayoutIds.item_vehicle_status

    override val title: ObservableFieldKt<String> = ObservableFieldKt()
    override val values: ObservableFieldKt<List<BindingTextSource>> = ObservableFieldKt()

    override fun bind(data: VehicleStatusItemWrapper) {
        super.bind(data)
        val vehicleStatusItem = data.item
        // Wrappers of another kind still replace data but keep the previous title and values.
        if (vehicleStatusItem !is VehicleStatusItem.Item) {
            return
        }

        val section = vehicleStatusItem.section
        title.set(stringProvider.getStringOrKey(section.section))
        // The whole list is replaced on each bind, so observers get one new list; a section with
        // no values gives an empty list.
        values.set(
            section.values.map { value ->
                val text = stringProvider.getStringOrKey(value.value)
                // A missing status counts as an error
                val isError = value.status != 0
                // Example: a value with status 0 is drawn in OA_blackHigh, while status 1, -1 or
                // any other non-zero status is drawn in OA_systemError.
                BindingTextSource(
                    msg = text,
                    textColor = when (isError) {
                        true -> ColorResources.OA_systemError
                        false -> ColorResources.OA_blackHigh
                    }
                )
            }
        )
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val base = DataBindingUtil.inflate<ItemVehicleStatusBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )

        // The layout reads title and values through this variable, so it is set before the binding
        // is returned.
        base.status = this
        return base!!
    }

    override fun shouldUpdate(data: VehicleStatusItemWrapper, payload: VehicleStatusAdapter.Payload): Boolean? {
        // Any other payload type returns false, which makes the adapter bind the holder fully.
        if (payload?.type == VehicleStatusItemType.ITEM) {
            this.bind(data)
            return true
        }

        return false
    }
}
