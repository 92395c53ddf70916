/*
 * Declares a suspending source call that returns the VOT vehicle list wrapped in a Resource.
 */
package app.garage.source

import oneapp.domain.dto.garage.OrdersList
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface VehicleOrdersSource : Source {
    suspend fun fetchVotVehicles(): Resource<List<OrdersList.VOTVehicle>>
}
