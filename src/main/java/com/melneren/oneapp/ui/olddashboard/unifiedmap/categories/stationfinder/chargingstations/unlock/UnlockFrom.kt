/*
 * Where an unlock started, each with a string value.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

enum class UnlockFrom(
    val value: String,
) {
    MAP("map"),
    DASHBOARD("dashboard"),
}
