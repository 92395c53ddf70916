/*
 * Models the three kinds of entry a trip list holds. Each entry has a string key that also serves
 * as its Identifiable id.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

import androidx.paging.LoadState
import app.counter.Identifiable
import app.ubi.trips.UbiTrip
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.vehicle.DAType
import oneapp.utilsnative.extensions.empty

sealed class TripListItem : Identifiable {
    abstract val key: String

    /**
     * The id always equals key, so items are matched by trip id or by the loading key.
     */
    override val id: Any
        get() = key

    data class DATripItem(
        val tripItem: TripItem,
        val daType: DAType,
        val tripSettingsEnabled: Boolean
    ) : TripListItem() {
        override val key: String = tripItem.tripId

        companion object
    }

    data class UbiTripItem(val tripItem: UbiTrip) : TripListItem() {
        override val key: String = tripItem.id
    }

    data class Loading(val loadState: LoadState) : TripListItem() {
        /**
         * Every Loading entry gets the same key, so any two Loading entries share one id.
         */
        override val key: String = String.empty
    }
}
