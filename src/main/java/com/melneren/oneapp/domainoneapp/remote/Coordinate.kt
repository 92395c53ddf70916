/*
 * Holds longitude and latitude as strings, not parsed numbers.
 */
package com.melneren.oneapp.domainoneapp.remote

data class Coordinate(
    val lon: String,
    val lat: String
)
