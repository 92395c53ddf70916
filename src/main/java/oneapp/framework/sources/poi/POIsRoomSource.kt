package oneapp.framework.sources.poi

import app.bridevio.MapFilter
import domain.poi.UnifiedMapFiltersSource
import json.GsonDomain
import oneapp.domain.dto.unifiedmap.filters.UnifiedMapFiltersResultType
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.db.wrapper.POIStationFilterDAOWrapper
import oneapp.framework.db.wrapper.RecentChargingStationDAOWrapper
import oneapp.framework.transformations.MapFilterMapper
import oneapp.framework.transformations.PoiMapper
import oneapp.utilsnative.extensions.orEmpty

/**
 * Every operation runs against the local data source and is keyed by userGuid.
 */
class POIsRoomSource(
    private val recentDAO: RecentChargingStationDAOWrapper,
    private val filterStationPOIDAO: POIStationFilterDAOWrapper,
    private val gsonDomain: GsonDomain
) : UnifiedMapFiltersSource {

    override suspend fun getRecentSearches(
        userGuid: String
    ): Resource<List<PlaceSearch>> {
        return executeRequest(DataSource2.Local()) {
            recentDAO.queryAll3(userGuid).map { PoiMapper.mapRecentStation(it) }
        }
    }

    override suspend fun saveRecent(
        POIMetadata: PlaceSearch,
        userGuid: String
    ): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            val data = PoiMapper.toEntity(POIMetadata, userGuid)
            // Any stored entry with the same name, address and user is passed along with the new
            // one, so synchronize6 can treat it as a repeat.
            val item = recentDAO.getRecentItem2(data.name.orEmpty(), data.address, data.userGuid)
            // Keeps at most 20 recent entries
            recentDAO.synchronize6(item, data, 20)
            // Reached only if the DAO calls above return without throwing.
            true
        }
    }

    override suspend fun saveFilters(
        filterData: MapFilter, userGuid: String
    ): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            val data = MapFilterMapper.toFilterData(filterData, userGuid, gsonDomain)
            filterStationPOIDAO.insertOrUpdate(data)
            true
        }
    }

    override suspend fun getFilters(
        userGuid: String, type: UnifiedMapFiltersResultType
    ): Resource<MapFilter?> {
        return executeRequest(DataSource2.Local()) {
            // No stored row for this user and type yields null rather than default filters.
            filterStationPOIDAO.getFilters(userGuid, type)?.let { data ->
                MapFilterMapper.toFilterSettings(data, gsonDomain)
            }
        }
    }

    override suspend fun clearFilters(userGuid: String): Resource<Boolean> {
        return executeRequest(DataSource2.Local()) {
            // Takes no filter type, unlike getPOIFilters.
            filterStationPOIDAO.clearFilters(userGuid)
            true
        }
    }

    companion object
}
