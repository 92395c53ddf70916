/*
 * Reads and clears stored map filter data for each user through MapFilterDAO, next to the base
 * wrapper's writes; unlike most wrappers here, both calls are plain, non-suspending ones.
 */
package oneapp.framework.db.wrapper

import androidx.annotation.Keep
import androidx.room.Dao
import oneapp.domain.dto.unifiedmap.filters.UnifiedMapFiltersResultType
import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.mapfilter.MapFilterDAO
import oneapp.framework.db.entities.mapfilters.MapFilterEntity

@Keep
@Dao
class POIStationFilterDAOWrapper(lock: DBLock) :
    BaseDAOWrapper<MapFilterEntity.FilterData, MapFilterDAO>(lock) {

    fun clearFilters(userGuid: String) = dao.clearFilters(userGuid)

    fun getFilters(
        userGuid: String,
        type: UnifiedMapFiltersResultType
    ): MapFilterEntity.FilterData? {
        // The filter type is matched by its id, not by the enum value itself.
        return dao.getFilters(userGuid, type.id)
    }
}
