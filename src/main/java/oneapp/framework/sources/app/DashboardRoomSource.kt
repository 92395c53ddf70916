/*
 * Stores and reads a vehicle's dashboard layout by vin through five table wrappers: the user's
 * card order, hidden cards, current cards, unavailable cards and the default order last stored.
 * Every method runs its body in executeRequest with a local source and returns a Resource.
 * getCardsOrder merges the stored user order with the caller's current default and writes both
 * orders back through the private store helpers. With no stored user order, it seeds every
 * DashboardCard entry instead.
 */
package oneapp.framework.sources.app

import app.sources.DashboardSource
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.framework.db.wrapper.DashboardCardsDefaultOrderWrapper
import oneapp.framework.db.wrapper.DashboardCardsOrderWrapper
import oneapp.framework.db.wrapper.DashboardCurrentCardsWrapper
import oneapp.framework.db.wrapper.DashboardHiddenCardsWrapper
import oneapp.framework.db.wrapper.DashboardUnavailableCardsWrapper
import oneapp.framework.transformations.toCardOrder
import oneapp.framework.transformations.toCurrentCards
import oneapp.framework.transformations.toCurrentEntity
import oneapp.framework.transformations.toDefaultOrderEntity
import oneapp.framework.transformations.toHiddenCards
import oneapp.framework.transformations.toHiddenEntity
import oneapp.framework.transformations.toOrderEntity
import oneapp.framework.transformations.toUnavailableCards
import oneapp.framework.transformations.toUnavailableEntity
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmptyList

internal class DashboardRoomSource(
    private val dashboardCardsOrderDAO: DashboardCardsOrderWrapper,
    private val dashboardHiddenCardsDAO: DashboardHiddenCardsWrapper,
    private val dashboardCurrentCardsDAO: DashboardCurrentCardsWrapper,
    private val dashboardDefaultOrderDAO: DashboardCardsDefaultOrderWrapper,
    private val dashboardUnavailableCardsDAO: DashboardUnavailableCardsWrapper
) : DashboardSource {

    /**
     * Writes the order row, then the hidden row, for the same vin, and yields true once both calls
     * return.
     */
    override suspend fun saveCardsOrder(
        vin: String,
        order: List<DashboardCard>,
        hidden: List<DashboardCard>
    ): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            val orderEntity = order.toOrderEntity(vin)
            val hiddenCardsEntity = hidden.toHiddenEntity(vin)
            dashboardCardsOrderDAO.insertOrUpdate(orderEntity)
            dashboardHiddenCardsDAO.insertOrUpdate(hiddenCardsEntity)
            true
        }
    }

    override suspend fun getHiddenCards(vin: String): Resource<List<DashboardCard>> {
        return executeRequest(DataSource2.Local()) {
            // With no row for the vin the block yields null; what the Resource then carries is up
            // to executeRequest.
            dashboardHiddenCardsDAO.findByVin(vin)?.let { entity ->
                entity.toHiddenCards()
            }
        }
    }

    override suspend fun getCards(vin: String): Resource<List<DashboardCard>> {
        return executeRequest(DataSource2.Local()) {
            dashboardCurrentCardsDAO.findByVin(vin)?.let { entity ->
                entity.toCurrentCards()
            }
        }
    }

    /**
     * Returns the stored user order reconciled with defaultOrder, the caller's current default;
     * with no stored user order it falls through to newSaveAndRetrieveDefaultOrder.
     */
    override suspend fun getCardsOrder(
        vin: String,
        defaultOrder: List<DashboardCard>
    ): Resource<List<DashboardCard>> {
        return executeRequest(DataSource2.Local()) {
            dashboardCardsOrderDAO.findByVin(vin)?.let { entity ->
                val cards = entity.toCardOrder().toMutableList()
                // The default stored at the last reconciliation, or an empty list when none is
                // stored, which differs from any non-empty user order and makes every current
                // default card count as added.
                val comparisonReferenceOrder = dashboardDefaultOrderDAO.findByVin(vin)?.cardOrderNames
                    .orEmptyList()
                val defaultCardOrderNames = defaultOrder.map { it.name }
                val userCardOrderNames = cards.map { it.name }

                // check if user cards order has differences with current default cards order
                if (comparisonReferenceOrder != userCardOrderNames) {
                    // Both are sets of names. Example: stored default [A, B, C] and current
                    // default [A, B, D] give added {D} and removed {C}; with user order [C, A, B],
                    // D goes in at its default index 2, giving [C, A, D, B], and a card already
                    // present is skipped.
                    val addedCardNames = defaultCardOrderNames.subtract(comparisonReferenceOrder.toSet())
                    val removedCardNames = comparisonReferenceOrder.subtract(defaultCardOrderNames.toSet())
                    // new cards are added at their position in the current default order
                    addedCardNames.forEach { cardName ->
                        DashboardCard.fromName(cardName)?.takeIf { it !in cards }?.let { card ->
                            cards.add(defaultCardOrderNames.indexOf(cardName), card)
                        }
                    }
                    // Rebuilds the list without every occurrence of a removed name, dropping names
                    // that match no DashboardCard, then strips the same names from the stored
                    // hidden cards so they do not return as hidden.
                    if (removedCardNames.isNotEmpty()) {
                        val updatedCardOrder = cards.map { it.name }.toMutableList()
                        updatedCardOrder.removeAll(removedCardNames)
                        cards.clear()
                        val cardsToKeep = ArrayList<DashboardCard>()
                        updatedCardOrder.forEach { name ->
                            DashboardCard.fromName(name)?.let(cardsToKeep::add)
                        }
                        cards.addAll(cardsToKeep)
                        // ensure we clear hidden cards if item is removed from default order
                        getHiddenCards(vin).data?.let { hiddenCards ->
                            val updatedHiddenCardOrder = hiddenCards.map { it.name }.toMutableList()
                            updatedHiddenCardOrder.removeAll(removedCardNames)
                            storeHiddenCards(vin, updatedHiddenCardOrder)
                        }
                    }
                    // Writes happen only when the default changed; a user order that merely
                    // differs from the stored default is returned unwritten, so the next call
                    // compares against the same reference.
                    if (addedCardNames.isNotEmpty() || removedCardNames.isNotEmpty()) {
                        val newDefaultOrder = defaultCardOrderNames.mapNotNull(DashboardCard::fromName)
                        storeUserAndDefaultOrder(vin, cards, newDefaultOrder)
                    }
                    // The merged order is returned even when nothing was stored, each card once, as it is stored
                    // (a card of the stored order that is also among the added names is not listed twice).
                    return@executeRequest cards.distinct()
                } else {
                    // comparison and current are identical, store the filtered default order and return it
                    val mergedOrder = defaultCardOrderNames.mapNotNull(DashboardCard::fromName)
                    // A user who never reordered follows the current default: stored [A, B, C] in
                    // both rows and current default [A, C, D] stores and returns [A, C, D]. Null
                    // data here falls through to the seeding below.
                    storeUserAndDefaultOrder(
                        vin,
                        mergedOrder,
                        defaultCardOrderNames.mapNotNull(DashboardCard::fromName)
                    ).data?.let { return@executeRequest it }
                }
            }
            // Reached when no user order is stored, or when the store in the identical branch
            // yields no data.
            return@executeRequest newSaveAndRetrieveDefaultOrder(vin).data
        }
    }

    override suspend fun getVisibleCards(vin: String): Resource<List<DashboardCard>> {
        return executeRequest(DataSource2.Local()) {
            // Reads the unavailable-cards table, not the hidden-cards one; null when the vin has
            // no row.
            dashboardUnavailableCardsDAO.findByVin(vin)?.let { entity ->
                entity.toUnavailableCards()
            }
        }
    }

    override suspend fun saveHiddenCards(
        vin: String,
        list: List<DashboardCard>
    ): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            // deleteAll takes no vin, unlike deleteByVin elsewhere, and runs before this vin's
            // list is inserted.
            dashboardUnavailableCardsDAO.deleteAll()
            dashboardUnavailableCardsDAO.insertOrReplace(list.toUnavailableEntity(vin))
            true
        }
    }

    override suspend fun saveCards(
        vin: String,
        list: List<DashboardCard>
    ): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            // Same delete-then-insert sequence as saveHiddenCards, on the current-cards table.
            dashboardCurrentCardsDAO.deleteAll()
            dashboardCurrentCardsDAO.insertOrReplace(list.toCurrentEntity(vin))
            true
        }
    }

    private suspend fun newSaveAndRetrieveDefaultOrder(
        vin: String
    ): Resource<List<DashboardCard>> = executeRequest(DataSource2.Local()) {
        // Every DashboardCard in declaration order. For a non-blank vin, the empty hidden list
        // clears hidden cards, and the same list becomes the stored default, so user order and
        // reference start out equal; a blank vin writes nothing but still gets the list.
        val defaultCards = DashboardCard.entries.toList()
        if (vin.isNotBlank()) {
            saveCardsOrder(vin, defaultCards, emptyList())
            updateDefaultOrder(vin, defaultCards)
        }
        return@executeRequest defaultCards
    }

    /**
     * Does not override hidden cards like [saveCardsOrder] does.
     */
    private suspend fun saveCardsOrderOnly(
        vin: String,
        order: List<DashboardCard>
    ): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            val orderEntity = order.toOrderEntity(vin)
            val existingEntity = dashboardCardsOrderDAO.findByVin(vin)
            // An existing row with names is deleted before the insert; hidden cards stay as they
            // are.
            if (existingEntity != null && !existingEntity.cardOrderNames.isNullOrEmpty()) {
                dashboardCardsOrderDAO.deleteByVin(vin)
            }
            dashboardCardsOrderDAO.insertOrReplace(orderEntity)
            true
        }
    }

    /**
     * Names in [hiddenCardNames] that match no [DashboardCard] are not stored.
     */
    private suspend fun storeHiddenCards(
        vin: String,
        hiddenCardNames: List<String>
    ): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            if (vin.isNotBlank()) {
                dashboardHiddenCardsDAO.deleteByVin(vin)
                // Unknown names are dropped by mapNotNull; a blank vin skips both steps yet still
                // yields true.
                val filteredList = hiddenCardNames.mapNotNull(DashboardCard::fromName)
                dashboardHiddenCardsDAO.insertOrUpdate(filteredList.toHiddenEntity(vin))
            }
            true
        }
    }

    private suspend fun storeUserAndDefaultOrder(
        vin: String,
        order: List<DashboardCard>,
        newDefaultOrder: List<DashboardCard>
    ): Resource<List<DashboardCard>> {
        return executeRequest(DataSource2.Local()) {
            // The saves' results are not checked, and order is returned as given, also for a blank
            // vin where nothing is written.
            if (vin.isNotBlank()) {
                saveCardsOrderOnly(vin, order)
                updateDefaultOrder(vin, newDefaultOrder)
            }
            order
        }
    }

    private suspend fun updateDefaultOrder(
        vin: String,
        defaultOrder: List<DashboardCard>
    ): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            // Delete-then-insert leaves one default row per vin, read back by getCardsOrder as its
            // comparison reference.
            dashboardDefaultOrderDAO.deleteByVin(vin)
            dashboardDefaultOrderDAO.insertOrUpdate(defaultOrder.toDefaultOrderEntity(vin))
            true
        }
    }
}
