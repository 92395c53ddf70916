/*
 * On every call, vehicles are fetched from the remote orders source and wrapped in a
 * GetOrdersAggregator, with no caching or mapping done here.
 */
package oneapp.data.garage

import app.garage.source.VehicleOrdersSource
import app.domain.orders.GetOrdersAggregator
import app.domain.orders.OrdersAggregatorProvider

internal class OrderRepository(private val remoteSource: VehicleOrdersSource) : OrdersAggregatorProvider {
    override suspend fun getOrdersAggregator(): GetOrdersAggregator {
        return GetOrdersAggregator(remoteSource.fetchVotVehicles())
    }
}
