/*
 * Gson adapter that reads a JSON object of integer feature flags and builds Features with boolean
 * values.
 */
package oneapp.framework.network.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import oneapp.framework.network.models.VehiclePayloadResponse
import oneapp.utilsnative.extensions.removeNullValues

class FeaturesDeserializer(private val gson: Gson): JsonDeserializer<VehiclePayloadResponse.Features> {

   override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): VehiclePayloadResponse.Features? {
        // The element's JSON text is reparsed as a map of string to nullable Int.
        return json?.toString()?.let {
           val type = object  : TypeToken<Map<String,Int?>>(){}.type
            val featuresMap = gson.fromJson<Map<String, Int?>>(it, type).removeNullValues()
            // Only the value 1 counts as enabled, so {"a":1,"b":0,"c":2} gives a=true, b=false,
            // c=false.
            VehiclePayloadResponse.Features(featuresMap.mapValues { (it.value == 1) })
        }
    }
}
