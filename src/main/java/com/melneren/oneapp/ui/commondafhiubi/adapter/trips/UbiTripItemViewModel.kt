package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

import com.melneren.oneapp.ui.insurance.ui.ubi.TripMapHost

/**
 * Marks the insurance trip row model as a host for trip map display.
 */
interface UbiTripItemViewModel : TripMapHost
