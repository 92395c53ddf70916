/*
 * Payload tag that lets each row model refresh only for its own kind.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

enum class TripItemType {
    LOADING,
    TRIP_DA,
    TRIP_UBI
}
