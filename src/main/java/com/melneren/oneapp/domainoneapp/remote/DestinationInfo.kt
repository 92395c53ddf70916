/*
 * Groups a place's name, id, address text, address parts and optional coordinate.
 */
package com.melneren.oneapp.domainoneapp.remote

data class DestinationInfo(
    val coordinate: Coordinate?,
    val address: String,
    val name: String,
    val poiId: String,
    val addressComponents: AddressComponents
)
