/*
 * Fetches orders through VehicleApi and narrows them with extractVotVehicles, running the call
 * inside executeRequest tagged as a remote data source.
 */
package oneapp.framework.sources.garage

import app.network.api.VehicleApi
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.framework.transformations.extractVotVehicles
import app.garage.source.VehicleOrdersSource

internal class OrderRetrofitSource(
	private val aggregatorVehicleServices: VehicleApi) : VehicleOrdersSource {

	override suspend fun fetchVotVehicles() = executeRequest(DataSource2.Remote()) {
		aggregatorVehicleServices.getOrders().extractVotVehicles()
	}
}
