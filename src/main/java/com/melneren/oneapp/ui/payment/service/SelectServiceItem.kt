/*
 * Models picker rows as vehicle groups; description joins year and model per vehicle, with a null
 * part becoming empty text.
 */
package com.melneren.oneapp.ui.payment.service

import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo

sealed class SelectServiceItem {

    data class VehicleSubscriptions(
        val vehicles: List<VehicleInfo>
    ) : SelectServiceItem() {

        val description = vehicles.joinToString(", ") { "${it.modelYear ?: ""} ${it.modelDescription ?: ""}" }
    }

}
