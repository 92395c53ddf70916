/*
 * Row view model for one vehicle. bind copies the nickname, VIN and image URL from the wrapper
 * into observable fields that the layout reads, and keeps the wrapper so a tap can report it. bind
 * must run before onItemSelected, because the wrapper is a lateinit property.
 */
package com.melneren.oneapp.ui.dataprivacyportal.vehicles.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.privacy.vehicle.SelectVehicleContract
import app.privacy.vehicle.SelectVehicleItemWrapper
import app.resources.LayoutIds
import app.rowlist.RowItem
import com.melneren.oneapp.databinding.ItemDataPrivacySelectVechileBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet

class DataPrivacySelectVehicleItemVM :
        BaseRecyclerViewModelWithPayload<SelectVehicleItemWrapper, DataPrivacySelectVehicleAdapter.DataPrivacySelectVehiclePayloadObject, ViewDataBinding>(),
        SelectVehicleContract {
    override val layoutId: Int = LayoutIds.item_data_privacy_select_vechile

    override val nickname: ObservableFieldKt<String> = ObservableFieldKt()
    override val vin: ObservableFieldKt<String> = ObservableFieldKt()
    override val imageUrl: ObservableFieldKt<String> = ObservableFieldKt()

    private lateinit var wrapper: SelectVehicleItemWrapper

    /**
     * The layout is inflated without attaching it to the parent, which leaves that step to the
     * RecyclerView, and it receives this object as its view model.
     */
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding =
                DataBindingUtil
                        .inflate<ItemDataPrivacySelectVechileBinding>(
                                LayoutInflater.from(pParent.context),
                                layoutId,
                                pParent,
                                false
                        )
        binding.setViewModel(this)
        return binding!!
    }

    /**
     * Every payload leads to a full rebind of the row, and returning true tells the adapter that
     * the flag is handled.
     */
    override fun shouldUpdate(
            data: SelectVehicleItemWrapper,
            payload: DataPrivacySelectVehicleAdapter.DataPrivacySelectVehiclePayloadObject
    ): Boolean {
        bind(data)
        return true
    }

    override fun bind(data: SelectVehicleItemWrapper) {
        wrapper = data
        nickname.set(data.item.nickname)
        vin.set(data.item.vin)
        imageUrl.set(data.item.imageUrl)
    }

    /**
     * A tap is reported only when both the action callback and the holder are set. The stored
     * wrapper travels as the RowItem's item, which is the shape the screen view model reads the
     * VIN from.
     */
    override fun onItemSelected() {
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, null))
        }
    }
}
