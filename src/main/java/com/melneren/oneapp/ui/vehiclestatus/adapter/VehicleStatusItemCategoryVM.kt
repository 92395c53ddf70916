/*
 * Shows a category heading. bind resolves the category's translation key through the string
 * resolver into the observable text, which the inflated layout reads through its category
 * variable. Partial updates rebind only for a CATEGORY payload.
 */
package com.melneren.oneapp.ui.vehiclestatus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemVehicleStatusCategoryBinding
import app.resources.LayoutIds
import app.strings.StringResolver
import oneapp.utils.bases.binding.ObservableFieldKt
import app.vehiclestatus.binding.TextBinding
import app.vehiclestatus.binding.VehicleStatusItemWrapper

class VehicleStatusItemCategoryVM(
    private val stringProvider: StringResolver
): VehicleStatusItemBaseVM(), TextBinding {

    override val layoutId: Int = LayoutIds.item_vehicle_status_category

    override val text: ObservableFieldKt<String> = ObservableFieldKt()

    override fun bind(data: VehicleStatusItemWrapper) {
        super.bind(data)
        val vehicleStatus = data.item
        // Wrappers of another kind still replace data but leave text at its previous value.
        if (vehicleStatus !is VehicleStatusItem.Category) {
            return
        }

        text.set(stringProvider.getByKey(vehicleStatus.translationKey))
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val base = DataBindingUtil.inflate<ItemVehicleStatusCategoryBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )

        // The layout reads text through this variable, so it must point at this view model before
        // the binding is returned.
        base.category = this
        return base!!
    }

    override fun shouldUpdate(data: VehicleStatusItemWrapper, payload: VehicleStatusAdapter.Payload): Boolean? {
        // Any other payload type returns false, which makes the adapter bind the holder fully.
        if (payload?.type == VehicleStatusItemType.CATEGORY) {
            this.bind(data)
            return true
        }

        return false
    }

}
