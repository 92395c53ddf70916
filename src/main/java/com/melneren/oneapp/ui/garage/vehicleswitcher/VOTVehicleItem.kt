package com.melneren.oneapp.ui.garage.vehicleswitcher

import app.counter.CountableIdentifiable

class VOTVehicleItem(val item: CheckInitStatusState) : CountableIdentifiable {

    /**
     * Every instance reports the same id, true, and count starts at 0.
     */
    override fun id(): Any = true
    override fun count(): Int = count

    private var count = 0

}
