/*
 * Stores a MapLatLng as a single pipe-joined "lat|lng" string and splits it back, with null
 * passing through unchanged.
 */
package oneapp.framework.db.converters

import androidx.room.TypeConverter

import oneapp.domain.dto.map.MapLatLng

class MapLatLngConverter {

    @TypeConverter
    fun fromLatLng(latLng: MapLatLng?): String? {
        return latLng?.let { "${it.lat}|${it.lng}" }
    }

    @TypeConverter
    fun toLatLng(date: String?): MapLatLng? {
        if (date == null) return null

        val latlng = date.split("|")
        // "1.5|2.0" yields lat 1.5 and lng 2.0, while a lone "1.5" yields 1.5 for both.
        return MapLatLng(latlng.firstOrNull()?.toDouble(), latlng.lastOrNull()?.toDouble())
    }
}
