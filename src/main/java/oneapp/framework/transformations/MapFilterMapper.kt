/*
 * Stores each map filter as a type id plus JSON and restores it from that pair. toFilterData
 * writes the runtime type's id next to its Gson JSON, and toFilterSettings reads that id through
 * fromId to choose the class to decode into.
 */
package oneapp.framework.transformations

import app.bridevio.MapFilter
import json.GsonDomain
import oneapp.domain.dto.unifiedmap.filters.UnifiedMapFiltersResultType
import oneapp.framework.db.entities.mapfilters.MapFilterEntity

fun MapFilterEntity.FilterData.toFilterSettings(gsonDomain: GsonDomain): MapFilter =
    when {
        // A charging or hydrogen row with null filterJson falls through to else. Any other type id
        // also does, so such rows read back as DisabledFilter instead of failing.
        UnifiedMapFiltersResultType.fromId(filterType) == UnifiedMapFiltersResultType.CHARGING_STATIONS &&
                filterJson != null -> gsonDomain.gson.fromJson(filterJson, MapFilter.ChargingStationsFilter::class.java)

        UnifiedMapFiltersResultType.fromId(filterType) == UnifiedMapFiltersResultType.HYDROGEN_STATIONS &&
                filterJson != null -> gsonDomain.gson.fromJson(filterJson, MapFilter.HydrogenStationsFilter::class.java)

        else -> MapFilter.DisabledFilter
    }


/**
 * Serializing with the runtime class writes subclass fields. The stored getType().id lets
 * toFilterSettings pick the matching class when reading.
 */
fun MapFilter.toFilterData(userGuid: String?, gsonDomain: GsonDomain): MapFilterEntity.FilterData =
    MapFilterEntity.FilterData(userGuid, getType().id, gsonDomain.gson.toJson(this, this::class.java))
