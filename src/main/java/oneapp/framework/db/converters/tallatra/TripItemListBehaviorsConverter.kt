/*
 * Turns trip behavior lists into JSON text for a Room column and back through the injected Gson,
 * so an instance must be registered on the database builder.
 */
package oneapp.framework.db.converters.tallatra

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import json.GsonDomain
import oneapp.domain.dto.tallatra.TripItem
import oneapp.utilsnative.extensions.empty

@ProvidedTypeConverter
class TripItemListBehaviorsConverter(
    private val gsonDomain: GsonDomain,
) {

    @TypeConverter
    fun serializeBehaviors(behaviors: List<TripItem.BehaviorItem>?): String {
        return behaviors?.let { gsonDomain.gson.toJson(it) } ?: String.empty()
    }

    @TypeConverter
    fun deserializeBehaviors(behaviors: String): List<TripItem.BehaviorItem> {
        // The anonymous subclass keeps the generic element type, which erasure would otherwise
        // drop.
        val behaviorMapType = object : TypeToken<List<TripItem.BehaviorItem>>(){}.type
        return gsonDomain.gson.fromJson(behaviors, behaviorMapType)
    }

}
