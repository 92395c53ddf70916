/*
 * Lets the search flow adjust a chosen location before use and receive loaded recent items.
 */
package com.melneren.oneapp.ui.destinations.destination

import app.destinations.items.AlbeLioItem
import locations.LocationDetails

interface DestinationsListener {
	fun transformResult(result: LocationDetails): LocationDetails
	fun onRecentsLoaded(list: MutableList<AlbeLioItem>?)
}
