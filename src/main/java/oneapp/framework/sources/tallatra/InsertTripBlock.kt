/*
 * Adds one trip to the stored trips for a vin and rewrites all of that vin's trips in comparator
 * order. It then moves the paging offset of the matching filter query forward by one.
 */
package oneapp.framework.sources.tallatra

import oneapp.domain.dto.tallatra.TripItem
import oneapp.framework.transformations.toItemEntity

internal class InsertTripBlock(
    private val trip: TripItem,
    private val vin: String,
    private val filterQuery: String,
    private val source: TallaTraRoomSource
) {

    suspend operator fun invoke(): Long? {
        val item = trip.toItemEntity(vin, filterQuery)

        val trips = source.tripsDao.queryAll(vin).toMutableList()
        trips.add(item)

        if (trips.size > 1) {
            trips.sortWith(TripEndComparator())
        }

        source.tripsDao.replaceTripsForVin(vin, trips)

        // When no query is stored for this filter query, the method returns null and changes no
        // query. A null nextOffset stays null, while an offset of 4 becomes 5.
        val query = source.tripsQueryDao.queryByFilterQuery(item.filterQuery) ?: return null
        // Advance the stored paging offset, if one is set
        val nextOffset = query.nextOffset?.plus(1)
        val queryEntity = query.copy(nextOffset = nextOffset)

        return source.tripsQueryDao.insertOrReplace(queryEntity)
    }

}
