/*
 * Declares a per-vehicle store of dashboard cards, keyed by the vin string, covering the card
 * list, its order and the hidden set; each save reports its outcome as a Resource<Boolean>.
 */
package app.sources

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import oneapp.domain.internal.dashboard.DashboardCard

interface DashboardSource : Source {

    suspend fun saveCards(vin: String, list: List<DashboardCard>): Resource<Boolean>

    suspend fun getCards(vin: String): Resource<List<DashboardCard>>

    suspend fun saveCardsOrder(
        vin: String,
        order: List<DashboardCard>,
        hidden: List<DashboardCard>
    ): Resource<Boolean>

    /**
     * When no defaultOrder is given, it is every DashboardCard entry in declaration order.
     */
    suspend fun getCardsOrder(vin: String, defaultOrder: List<DashboardCard> = DashboardCard.entries.toList()): Resource<List<DashboardCard>>

    suspend fun saveHiddenCards(vin: String, list: List<DashboardCard>): Resource<Boolean>

    suspend fun getHiddenCards(vin: String): Resource<List<DashboardCard>>

    suspend fun getVisibleCards(vin: String): Resource<List<DashboardCard>>
}
