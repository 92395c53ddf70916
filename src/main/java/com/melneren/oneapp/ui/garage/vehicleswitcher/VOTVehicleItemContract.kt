/*
 * Declares one bindable field holding the vehicle an item view shows.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import oneapp.domain.dto.garage.OrdersList
import oneapp.utils.bases.binding.ObservableFieldKt

interface VOTVehicleItemContract {
    val votVehicle: ObservableFieldKt<OrdersList.VOTVehicle>
}
