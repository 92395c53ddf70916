/*
 * Models the rows of a vehicle status list as three kinds: a category heading with a translation
 * key, a status section, and a last-update time. Each kind reports a fixed itemType, so code can
 * choose a row layout without type checks.
 */
package com.melneren.oneapp.ui.vehiclestatus.adapter

import oneapp.domain.dto.vehicle.remote.VehicleStatus
import org.joda.time.DateTime

sealed class VehicleStatusItem {

    abstract val itemType: VehicleStatusItemType

    data class Category(
        val translationKey: String
    ) : VehicleStatusItem() {
        override val itemType: VehicleStatusItemType = VehicleStatusItemType.CATEGORY
    }

    data class Item(
        val section: VehicleStatus.Status.Section
    ) : VehicleStatusItem() {
        override val itemType: VehicleStatusItemType = VehicleStatusItemType.ITEM
    }

    data class LastUpdate(
        val date: DateTime
    ) : VehicleStatusItem() {
        override val itemType: VehicleStatusItemType = VehicleStatusItemType.LAST_UPDATE
    }

}
