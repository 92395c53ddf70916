/*
 * Holds one emitted snapshot of station markers for the map, together with the errors and loading
 * flag that UseCaseState requires.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map

import app.map.marker.MapMarkerInfo
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState

data class POIState(
    val poiMarkers: List<MapMarkerInfo>,
    override val errors: List<Resource.Error<*>>,
    override val isLoading: Boolean
) : UseCaseState
