/*
 * Same JSON round trip for route point lists, also supplied to Room as a provided instance.
 */
package oneapp.framework.db.converters.tallatra

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import json.GsonDomain
import oneapp.domain.dto.tallatra.TripItem
import oneapp.utilsnative.extensions.empty

@ProvidedTypeConverter
class TripRouteListConverter(
    private val gsonDomain: GsonDomain,
) {

    @TypeConverter
    fun serializeRoutes(router: List<TripItem.RoutePoint>?): String {
        // A null list is stored as String.empty() instead of JSON text.
        return router?.let { gsonDomain.gson.toJson(it) } ?: String.empty()
    }

    @TypeConverter
    fun deserializeRoutes(routes: String): List<TripItem.RoutePoint> {
        // Captures the RoutePoint element type for Gson.
        val routesMapType = object : TypeToken<List<TripItem.RoutePoint>>(){}.type
        return gsonDomain.gson.fromJson(routes, routesMapType)
    }

}
