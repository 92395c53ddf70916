/*
 * Combines the trip-map view contract and the trip row view state into one type for the TallaTra
 * row model.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

import com.melneren.oneapp.ui.tallatra.viewModel.TripMapView

interface TallaTraTripItem : TripMapView, TripItemViewState
