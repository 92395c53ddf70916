package com.melneren.oneapp.ui.garage.vehicleswitcher

import oneapp.domain.dto.garage.OrdersList

/**
 * The data of one VOT vehicle row: the ordered vehicle it shows.
 */
data class VOTVehicleItemData(val vehicle: OrdersList.VOTVehicle)
