/*
 * Use case that computes a route between two map points and emits route states as a flow.
 */
package app.route

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.usecase.UseCase

interface RouteCalculationUseCase : UseCase {

    fun calculateRoute(
        departure: MapLatLng,
        destination: MapLatLng
    ): Flow<Route2>
}
