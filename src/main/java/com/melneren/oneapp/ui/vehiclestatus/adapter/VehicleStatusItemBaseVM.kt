/*
 * Base for the item view models: bind stores the latest wrapper, and overrides must call
 * super.bind so that it is stored.
 */
package com.melneren.oneapp.ui.vehiclestatus.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import app.vehiclestatus.binding.VehicleStatusItemWrapper

abstract class VehicleStatusItemBaseVM : BaseRecyclerViewModelWithPayload<VehicleStatusItemWrapper, VehicleStatusAdapter.Payload, ViewDataBinding>() {

    /**
     * Unset until the first bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var data: VehicleStatusItemWrapper

    @CallSuper
    override fun bind(data: VehicleStatusItemWrapper) {
        this.data = data
    }

}
