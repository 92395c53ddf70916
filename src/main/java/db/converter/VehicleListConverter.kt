package db.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import json.GsonDomain
import oneapp.domain.dto.vehicle.remote.VehicleStatus

/**
 * Room never creates this converter itself, because it needs GsonDomain. The instance must be
 * passed to the database builder.
 */
@ProvidedTypeConverter
class VehicleListConverter(private val gsonDomain: GsonDomain) {

    @TypeConverter
    fun toJson2(data: List<VehicleStatus.Status>): String {
        return gsonDomain.gson.toJson(data)
    }

    @TypeConverter
    fun fromJson2(json: String): List<VehicleStatus.Status> {
        // Full generic type so the elements are deserialized as Status, not as raw maps
        val type = object : TypeToken<List<VehicleStatus.Status>>() {}.type
        return gsonDomain.gson.fromJson(json, type)
    }
}
