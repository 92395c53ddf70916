/*
 * Search state that pairs the query with autocomplete suggestions and place results.
 */
package app.poi.usecase

import app.place.AutocompletePrediction
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.internal.bases.usecase.UseCaseState


interface PoiSearchResult: UseCaseState {
    val suggestions: List<AutocompletePrediction>
    val query: String
    val pois: List<PlaceSearch>
}
