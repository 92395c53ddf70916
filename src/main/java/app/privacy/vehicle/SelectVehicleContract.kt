/*
 * Exposes a vehicle's nickname, image URL and VIN as observable fields, plus a selection callback.
 */
package app.privacy.vehicle

import oneapp.utils.bases.binding.ObservableFieldKt

interface SelectVehicleContract {

    val nickname: ObservableFieldKt<String>

    val imageUrl: ObservableFieldKt<String>

    val vin: ObservableFieldKt<String>

    fun onItemSelected()

}
