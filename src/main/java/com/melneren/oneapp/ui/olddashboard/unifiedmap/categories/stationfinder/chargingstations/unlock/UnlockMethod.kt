/*
 * How a station id was supplied, each with its string value.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

enum class UnlockMethod(
    val value: String,
) {
    SCAN("scan-qr-code"),
    MANUAL("station-id"),
}
