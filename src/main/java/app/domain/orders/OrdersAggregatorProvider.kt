/*
 * Declares a suspending source from which callers get a GetOrdersAggregator instance.
 */
package app.domain.orders

interface OrdersAggregatorProvider {
    suspend fun getOrdersAggregator(): GetOrdersAggregator
}
