/*
 * Carries the optional VehicleSpecs payload of a spec response and is not Parcelable.
 */
package com.melneren.oneapp.domainoneapp.vehicle

data class VehicleSpecResponse(
    val payload: VehicleSpecs?
)
