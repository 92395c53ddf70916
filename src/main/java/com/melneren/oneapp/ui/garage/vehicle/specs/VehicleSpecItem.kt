package com.melneren.oneapp.ui.garage.vehicle.specs

/**
 * One row of the vehicle specs list: a section header, or an entry of a section shown as a
 * title/value row or as a title with subtext.
 */
sealed class VehicleSpecItem {
    data class SpecHeaderItem(val title: String) : VehicleSpecItem()
    data class SpecRowItem(val title: String, val value: String) : VehicleSpecItem()
    data class SpecSubtextItem(val title: String, val value: String) : VehicleSpecItem()
}
