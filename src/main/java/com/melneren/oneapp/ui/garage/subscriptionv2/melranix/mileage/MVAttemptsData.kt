/*
 * Pairs a display label with a count, carried as the attempts field of the mileage screen state.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.mileage

data class MVAttemptsData(
    val label: String,
    val count: Int,
)
