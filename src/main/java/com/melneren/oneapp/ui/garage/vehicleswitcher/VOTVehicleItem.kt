package com.melneren.oneapp.ui.garage.vehicleswitcher

import app.counter.CountableIdentifiable

class VOTVehicleItem(val itemData: VOTVehicleItemData) : CountableIdentifiable {

    /**
     * The id is the vehicle's data, and count starts at 0.
     */
    override val id: Any get() = itemData
    override val count: Int get() = countValue

    private var countValue = 0

}
