package app.domain.aggregators

import oneapp.domain.internal.dashboard.DashboardCard

/**
 * Every call takes the vehicle's vin and wraps its outcome in an aggregator.
 */
interface DashboardCardsRepository {
    suspend fun getCards(vin: String): GetCardsSourceAggregator
    suspend fun loadCards(vin: String): GetCardsSourceAggregator
    suspend fun fetchCards(vin: String): GetCardsSourceAggregator
    suspend fun refreshCards(vin: String): GetCardsSourceAggregator

    /**
     * Order and hidden cards are separate lists.
     */
    suspend fun saveCardsOrder(
        vin: String,
        order: List<DashboardCard>,
        hidden: List<DashboardCard>
    ): SaveCardsOrderSourceAggregator

    suspend fun storeCards(vin: String, list: List<DashboardCard>): StoreCardsAggregator

    suspend fun replaceCards(vin: String, list: List<DashboardCard>): StoreCardsAggregator
}
