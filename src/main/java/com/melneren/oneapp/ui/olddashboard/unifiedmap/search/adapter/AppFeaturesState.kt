/*
 * Models the row kinds of the unified map search list as a sealed hierarchy: a search result, a
 * section title and a saved-destinations block, each reporting a fixed kind key.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter

import app.counter.Identifiable
import app.domain.map.PoiName
import app.domain.map.PoiPhoneNumber
import locations.LocationDetails
import oneapp.domain.dto.map.MapLatLng

sealed class AppFeaturesState : Identifiable {

    /** The row-kind key each item gives (results 1, titles 2, destinations 3). */
    abstract fun itemKey(): Any

    /**
     * Unless overridden, id equals the kind key, so every title row has id 2. Search results
     * override it with their own String id.
     */
    override val id: Any get() = itemKey()

    data class UnifiedMapSearchResult(
        override val id: String, val name: PoiName, val address: String, val latLng: MapLatLng?,
        val phoneNumber: PoiPhoneNumber?, val website: String?, val type: UnifiedMapSearchItemType,
    ) : AppFeaturesState() {
        val searchKey = "$id ${name.value}"
        override fun itemKey(): Any = 1
    }

    data class UnifiedMapSearchDestinations(
        val home: LocationDetails?, val work: LocationDetails?, val favourites: List<LocationDetails>?,
        val isLoading: Boolean, val isError: Boolean,
    ) : AppFeaturesState() {
        override fun itemKey(): Any = 3
    }

    data class UnifiedMapSearchTitle(val resId: Int) : AppFeaturesState() {
        override fun itemKey(): Any = 2
    }
}
