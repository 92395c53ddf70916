/*
 * Converts dashboard card lists between the domain DashboardCard type and the per-VIN database
 * entities that store cards as name strings. The reading functions resolve each stored name
 * through DashboardCard::fromName. Names that resolve to null are dropped and repeats are removed.
 * The writing functions store each card's name under the given VIN, with duplicates removed, and
 * those names are what the reading functions later pass back to fromName.
 */
package oneapp.framework.transformations

import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.framework.db.entities.dashboard.DashboardEntity

@JvmName("DashboardEntityCurrentEntityToDashboardCards")
internal fun DashboardEntity.DashboardCardsCurrentEntity.toCurrentCards(): List<DashboardCard> {
    // distinct() keeps the first occurrence in its original position. For example, a stored list
    // holding one valid name twice plus one name that fromName turns into null yields a single
    // card.
    return currentCards.mapNotNull(DashboardCard::fromName).distinct()
}

@JvmName("DashboardUnavailableEntityToDashboardCards")
internal fun DashboardEntity.DashboardCardsUnavailableEntity.toUnavailableCards(): List<DashboardCard> {
    // Same resolve-and-deduplicate rule as the current cards: unresolvable names vanish rather
    // than failing the read.
    return unavailableCards.mapNotNull(DashboardCard::fromName).distinct()
}

@JvmName("DashboardEntityOrderEntityToDashboardCards")
internal fun DashboardEntity.DashboardCardsOrderEntity.toCardOrder(): List<DashboardCard> {
    // The order is taken from the stored list, so the first stored position of a repeated name
    // decides where its card appears.
    return cardOrderNames.mapNotNull(DashboardCard::fromName).distinct()
}

@JvmName("DashboardEntityHiddenEntityToDashboardCards")
internal fun DashboardEntity.DashboardCardsHiddenEntity.toHiddenCards(): List<DashboardCard> {
    return hiddenCardsNames.mapNotNull(DashboardCard::fromName).distinct()
}

@JvmName("DashboardCardsCurrentEntity")
internal fun List<DashboardCard>.toCurrentEntity(vin: String): DashboardEntity.DashboardCardsCurrentEntity {
    // A list containing the same card twice is stored with its name only once.
    return DashboardEntity.DashboardCardsCurrentEntity(
        vin = vin,
        currentCards = map { it.name }.distinct(),
    )
}

@JvmName("DashboardCardsUnavailableEntity")
internal fun List<DashboardCard>.toUnavailableEntity(vin: String): DashboardEntity.DashboardCardsUnavailableEntity {
    return DashboardEntity.DashboardCardsUnavailableEntity(
        vin = vin,
        unavailableCards = map { it.name }.distinct(),
    )
}

@JvmName("DashboardCardsHiddenEntity")
internal fun List<DashboardCard>.toHiddenEntity(vin: String): DashboardEntity.DashboardCardsHiddenEntity {
    return DashboardEntity.DashboardCardsHiddenEntity(
        vin = vin,
        hiddenCardsNames = map { it.name }.distinct(),
    )
}

@JvmName("DashboardCardsOrderEntity")
internal fun List<DashboardCard>.toOrderEntity(vin: String): DashboardEntity.DashboardCardsOrderEntity {
    return DashboardEntity.DashboardCardsOrderEntity(
        vin = vin,
        cardOrderNames = map { it.name }.distinct(),
    )
}

@JvmName("DashboardCardsDefaultOrderEntity")
internal fun List<DashboardCard>.toDefaultOrderEntity(vin: String): DashboardEntity.DashboardCardsDefaultOrderEntity {
    // Builds the default-order entity with the same name list as toOrderEntity, so the default and
    // user orders are stored in the same form.
    return DashboardEntity.DashboardCardsDefaultOrderEntity(
        vin = vin,
        cardOrderNames = map { it.name }.distinct(),
    )
}
