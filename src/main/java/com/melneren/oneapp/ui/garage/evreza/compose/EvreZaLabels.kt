package com.melneren.oneapp.ui.garage.evreza.compose

/**
 * The three key status texts shown under the guest vehicle pager: inactive, active with the car
 * in range and active with the car out of range.
 */
data class EvreZaLabels(
    val inactiveText: String,
    val activeInRangeText: String,
    val activeOutOfRangeText: String,
)
