/*
 * Persists the summary's histogram data lists as JSON text via the injected Gson and rebuilds them
 * with the captured element type.
 */
package oneapp.framework.db.converters.tallatra

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import json.GsonDomain
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities
import oneapp.utilsnative.extensions.empty

@ProvidedTypeConverter
class TripSummaryHistogramDataConverter(
    private val gsonDomain: GsonDomain,
) {

    @TypeConverter
    fun serializeHistograms(router: List<TripsSummaryEntities.HistogramData>?): String {
        // Null input is written as String.empty(); any other list goes through Gson.
        return router?.let { gsonDomain.gson.toJson(it) } ?: String.empty()
    }

    @TypeConverter
    fun deserializeHistograms(routes: String): List<TripsSummaryEntities.HistogramData> {
        // Without the TypeToken, Gson would not know the element type.
        val routesMapType = object : TypeToken<List<TripsSummaryEntities.HistogramData>>(){}.type
        return gsonDomain.gson.fromJson(routes, routesMapType)
    }

}
