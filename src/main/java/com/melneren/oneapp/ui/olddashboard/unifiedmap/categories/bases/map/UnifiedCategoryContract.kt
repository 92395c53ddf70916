/*
 * Declares what a unified-map category must provide. It is configured with applyConfig and fed one
 * of four Input kinds through onInput. It reports progress as a Boolean StateFlow and as State2
 * values that carry either a loading flag or the loaded POIState.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map

import app.map.category.UnifiedMapCategoryProvider
import com.melneren.oneapp.ui.olddashboard.unifiedmap.PoiCategoryConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.POIState
import kotlinx.coroutines.flow.StateFlow
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import app.domain.map.PoiLocalName

interface UnifiedCategoryContract : UnifiedMapCategoryProvider {

    sealed class State2 {
        data class OnLoading(val isLoading: Boolean) : State2()
        data class OnStationsLoaded(val state: POIState) : State2()
    }

    fun applyConfig(config: UnifiedMapConfig, category: PoiCategoryConfig)
    fun dismiss()
    fun getLastInput(): Input?
    fun observeLoading(): StateFlow<Boolean>
    fun onInput(input: Input)
    fun reset()

    /**
     * Because Input is sealed, a when over an Input can cover all four cases without an else
     * branch.
     */
    sealed interface Input {
        data class Location(val position: MapLatLng) : Input
        data class MapPoi(val localName: PoiLocalName, val position: MapLatLng) : Input
        data class SearchResult(val result: PlaceSearch.SearchResult) : Input
        data class Station(val id: String) : Input
    }
}
