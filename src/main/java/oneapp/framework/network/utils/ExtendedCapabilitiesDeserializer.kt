/*
 * Gson adapter that turns a JSON object of named boolean flags into ExtendedCapabilities.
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

class ExtendedCapabilitiesDeserializer(private val gson: Gson) :
    JsonDeserializer<VehiclePayloadResponse.ExtendedCapabilities> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): VehiclePayloadResponse.ExtendedCapabilities? {
        // The element is written back to JSON text and reparsed with the constructor's Gson under
        // a map type, and a null element gives a null result.
        return json?.toString()?.let {
            val type = object : TypeToken<Map<String, Boolean>>() {}.type
            // The parsed map goes through removeNullValues before it is wrapped.
            val extendedMap = gson.fromJson<Map<String, Boolean?>>(it, type).removeNullValues()
            VehiclePayloadResponse.ExtendedCapabilities(extendedMap)
        }
    }
}
