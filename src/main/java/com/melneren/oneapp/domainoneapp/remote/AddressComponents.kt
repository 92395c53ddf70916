/*
 * Holds one address split into non-null text parts, from country and region down to unit.
 */
package com.melneren.oneapp.domainoneapp.remote

data class AddressComponents(
    val country: String,
    val unit: String,
    val adminRegion: String,
    val city: String,
    val street: String,
    val postalCode: String,
    val intersection: String,
    val houseNumber: String,
    val adminRegionShort: String
)
