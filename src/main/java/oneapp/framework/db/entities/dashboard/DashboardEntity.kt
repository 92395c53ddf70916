package oneapp.framework.db.entities.dashboard

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * CardId and other dashboard information [DashboardEntity].
 *
 * @param vin Vehicle id.
 * @param cardOrderNames List of cardId names. Singular for each vin.
 * The assembly of a list (ex. for [DashboardCardsOrderEntity]) representing the order of the cards.
 */
sealed interface DashboardEntity {
    /**
     * Keyed by vin, so each vehicle has at most one row; the position of each name in
     * cardOrderNames is the card's place in the order.
     */
    @Entity
    data class DashboardCardsOrderEntity(
        @PrimaryKey
        var vin: String,
        var cardOrderNames: List<String>
    ) : DashboardEntity

    @Entity
    data class DashboardCardsHiddenEntity(
        @PrimaryKey
        var vin: String,
        var hiddenCardsNames: List<String>
    ) : DashboardEntity

    /**
     * Kept apart from DashboardCardsOrderEntity so the default order stays stored alongside any
     * user order for the same vin.
     */
    @Entity
    data class DashboardCardsDefaultOrderEntity(
        @PrimaryKey
        var vin: String,
        var cardOrderNames: List<String>
    ) : DashboardEntity

    @Entity
    data class DashboardCardsUnavailableEntity(
        @PrimaryKey
        var vin: String,
        var unavailableCards: List<String>
    ) : DashboardEntity

    @Entity
    data class DashboardCardsCurrentEntity(
        @PrimaryKey
        var vin: String,
        var currentCards: List<String>
    ) : DashboardEntity
}
