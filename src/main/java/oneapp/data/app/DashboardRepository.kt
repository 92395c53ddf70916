/*
 * Persists dashboard cards per vehicle by forwarding each VIN-keyed call to a DashboardSource and
 * wrapping its result in an aggregator. Method names differ from the source calls they reach, and
 * four readers share GetCardsSourceAggregator while two writers share StoreCardsAggregator, so
 * choose a method by the source call it makes, not by its name.
 */
package oneapp.data.app

import app.domain.aggregators.DashboardCardsRepository
import app.domain.aggregators.GetCardsSourceAggregator
import app.domain.aggregators.SaveCardsOrderSourceAggregator
import app.domain.aggregators.StoreCardsAggregator
import oneapp.domain.internal.dashboard.DashboardCard
import app.sources.DashboardSource

class DashboardRepository(localSource: DashboardSource) : DashboardCardsRepository {
    private val dashboardLocalSource: DashboardSource = localSource

    override suspend fun saveCardsOrder(
        vin: String,
        order: List<DashboardCard>,
        hidden: List<DashboardCard>,
    ): SaveCardsOrderSourceAggregator =
        SaveCardsOrderSourceAggregator(
            this.dashboardLocalSource.saveCardsOrder(vin, order, hidden)
        )

    /**
     * Reads the hidden cards, not the full list; loadCards is the method that reads all cards.
     */
    override suspend fun getCards(vin: String): GetCardsSourceAggregator =
        GetCardsSourceAggregator(this.dashboardLocalSource.getHiddenCards(vin))

    override suspend fun loadCards(vin: String): GetCardsSourceAggregator =
        GetCardsSourceAggregator(this.dashboardLocalSource.getCards(vin))

    /**
     * Overwrites the hidden-card list for the VIN; storeCards writes the main card list instead.
     */
    override suspend fun replaceCards(
        vin: String,
        list: List<DashboardCard>,
    ): StoreCardsAggregator =
        StoreCardsAggregator(this.dashboardLocalSource.saveHiddenCards(vin, list))

    // Relies on the source's default value for its second parameter
    override suspend fun fetchCards(vin: String): GetCardsSourceAggregator =
        GetCardsSourceAggregator(
            this.dashboardLocalSource.getCardsOrder(vin)
        )

    override suspend fun storeCards(
        vin: String,
        list: List<DashboardCard>,
    ): StoreCardsAggregator =
        StoreCardsAggregator(this.dashboardLocalSource.saveCards(vin, list))

    /**
     * Reads only the visible cards for the VIN.
     */
    override suspend fun refreshCards(vin: String): GetCardsSourceAggregator =
        GetCardsSourceAggregator(this.dashboardLocalSource.getVisibleCards(vin))
}
