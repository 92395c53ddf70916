package oneapp.framework.sources.tallatra

import java.util.Comparator
import kotlin.comparisons.compareValues
import oneapp.framework.db.entities.tallatra.TripItemsEntities

class TripEndComparator :
    Comparator<TripItemsEntities.Item> {
    /**
     * From 2 TripItem ([o1], [o2]) emit the later `tripEnd` first, in descending order.
     */
    override fun compare(
        o1: TripItemsEntities.Item,
        o2: TripItemsEntities.Item
    ): Int {
        // Swapped arguments sort descending; compareValues ranks null lowest, so trips without an
        // end date go last.
        return compareValues(o2.tripEnd?.date, o1.tripEnd?.date)
    }
}
