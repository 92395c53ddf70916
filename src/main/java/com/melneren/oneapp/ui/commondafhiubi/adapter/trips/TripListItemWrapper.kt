package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

import app.counter.CountableIdentifiable

/**
 * Wraps a trip list row for the trips adapters. count is the row's TripItemType ordinal, the
 * viewType that CommonTripsAdapter maps back to its item view model.
 */
data class TripListItemWrapper(val item: TripListItem) : CountableIdentifiable {

    override val id get() = item.id

    override val count get() = when (item) {
        is TripListItem.Loading -> TripItemType.LOADING.ordinal
        is TripListItem.DATripItem -> TripItemType.TRIP_DA.ordinal
        is TripListItem.UbiTripItem -> TripItemType.TRIP_UBI.ordinal
    }
}
