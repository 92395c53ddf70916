/*
 * Builds one TallaTraSummary from the raw summary, item and last-trip entities, and copes with any
 * of them being null. The fourth constructor argument is always null.
 */
package oneapp.framework.sources.tallatra

import jalnonia.TallaTraSummary
import oneapp.framework.db.entities.tallatra.TripItemsEntities.Item
import oneapp.framework.db.entities.tallatra.TripItemsEntities.TripItemLast
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities.Summary
import oneapp.framework.transformations.toDomainSummary
import oneapp.framework.transformations.toSortedTripItems
import oneapp.framework.transformations.toTripItemFromLast
import oneapp.utilsnative.extensions.orEmptyList

internal class SummaryCombiner {

    suspend operator fun invoke(
        summaryEntity: Summary?,
        itemEntity: List<Item>?,
        lastTripEntity: List<TripItemLast>?
    ): TallaTraSummary {

        val summary = summaryEntity?.toDomainSummary()
        val items = itemEntity?.toSortedTripItems().orEmptyList()

        // Only the first last-trip row is used, and an empty or null list gives a null last trip.
        val lastTrip = lastTripEntity?.firstOrNull()?.toTripItemFromLast()

        return TallaTraSummary(summary, items, lastTrip, null)
    }

}
