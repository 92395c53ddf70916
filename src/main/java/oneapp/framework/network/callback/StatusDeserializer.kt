/*
 * Gson deserializer for Status that yields null for missing, JSON-null or primitive input and
 * hands anything else to the injected Gson.
 */
package oneapp.framework.network.callback

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melneren.oneapp.domainoneapp.base.Status
import java.lang.reflect.Type

class StatusDeserializer(private val gson: Gson) : JsonDeserializer<Status> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Status? {
        return if (json == null || json.isJsonNull || json.isJsonPrimitive) {
            // Null and primitive values are not mapped to a Status
            null
        } else {
            // Uses the injected Gson, not context; a Gson that routes Status back here would call
            // this again.
            gson.fromJson(json, typeOfT)
        }
    }
}
