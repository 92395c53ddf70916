/*
 * Shows the last-update row. bind joins a localized label and the formatted date of a LastUpdate
 * item into one observable text, which the inflated layout reads through its viewModel variable.
 * Partial updates rebind only for a LAST_UPDATE payload.
 */
package com.melneren.oneapp.ui.vehiclestatus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemVehicleStatusLastUpdateBinding
import app.datetime.DateFormatter
import app.resources.LayoutIds
import app.strings.StringResolver
import oneapp.utils.bases.binding.ObservableFieldKt
import app.resources3.StringResourceIds
import app.vehiclestatus.binding.TextBindingAlt
import app.vehiclestatus.binding.VehicleStatusItemWrapper

class VehicleStatusItemLastUpdateVM(
    private val dateTimeManager: DateFormatter,
    private val stringProvider: StringResolver
): VehicleStatusItemBaseVM(), TextBindingAlt {

    override val layoutId: Int = LayoutIds.item_vehicle_status_last_update

    override val text: ObservableFieldKt<String> = ObservableFieldKt()

    override fun bind(data: VehicleStatusItemWrapper) {
        super.bind(data)
        val vehicleStatusLastUpdate = data.item
        // Wrappers of another kind still replace data but keep the previous text.
        if (vehicleStatusLastUpdate !is VehicleStatusItem.LastUpdate) {
            return
        }

        val lastUpdateLabel = stringProvider.getLabel(StringResourceIds.carstatus_last_update)
        val date = dateTimeManager.getFullDateTime(vehicleStatusLastUpdate.date)
        // The label and date are joined by one space, so a label L and a date D give "L D".
        text.set("$lastUpdateLabel $date")
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val base = DataBindingUtil.inflate<ItemVehicleStatusLastUpdateBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )

        // Attaches this view model to the layout so its text binding can observe the field.
        base.setViewModel(this)
        return base!!
    }

    override fun shouldUpdate(data: VehicleStatusItemWrapper, payload: VehicleStatusAdapter.Payload): Boolean? {
        // Any other payload type returns false, so the adapter falls back to a full bind of the
        // holder.
        if (payload?.type == VehicleStatusItemType.LAST_UPDATE) {
            this.bind(data)
            return true
        }

        return false
    }
}
