package com.melneren.oneapp.ui.garage.vehicleswitcher

import app.counter.CountableIdentifiable

class VOTVehicleItem(val itemData: VOTVehicleItemData) : CountableIdentifiable {

    /**
     * Every instance reports the same id, true, and count starts at 0.
     */
    override val id: Any get() = true
    override val count: Int get() = countValue

    private var countValue = 0

}
