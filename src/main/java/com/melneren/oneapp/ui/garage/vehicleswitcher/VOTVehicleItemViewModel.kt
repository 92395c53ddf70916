/*
 * Backs one page of the vehicle pager. It inflates the item layout with itself as the binding's
 * view model and exposes that page's vehicle through an observable field that the layout reads.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemGarageVotvehicleBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.domain.dto.garage.OrdersList
import oneapp.utils.bases.binding.ObservableFieldKt

class VOTVehicleItemViewModel :
    BaseRecyclerViewModelWithPayload<VOTVehicleItem, VOTVehicleAdapter.ChangeMarker, ViewDataBinding>(),
    VOTVehicleItemContract {

    override val votVehicle: ObservableFieldKt<OrdersList.VOTVehicle> = ObservableFieldKt()
    private var item: VOTVehicleItem? = null

    override val layoutId: Int get() = LayoutIds.item_garage_votvehicle

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // The view is inflated without being attached to the parent; only the binding is returned.
        return DataBindingUtil.inflate<ItemGarageVotvehicleBinding>(
            LayoutInflater.from(pParent.context), layoutId, pParent, false
        ).apply {
            setViewModel(this@VOTVehicleItemViewModel)
        }
    }

    override fun shouldUpdate(
        data: VOTVehicleItem,
        payload: VOTVehicleAdapter.ChangeMarker
    ): Boolean {
        // Whatever the payload, the item is rebound in full and true is returned.
        bind(data)
        return true
    }

    override fun bind(data: VOTVehicleItem) {
        // Only the vehicle reaches the layout; the whole item is kept in item.
        votVehicle.set(data.itemData.vehicle)
        item = data
    }
}
