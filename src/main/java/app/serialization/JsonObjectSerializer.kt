/*
 * Turns a Gson JsonObject into JSON text via its toString.
 */
package app.serialization

import app.batch.Serializer
import com.google.gson.JsonObject

/**
 * A [Serializer] which handles [JsonObject].
 */
internal class JsonObjectSerializer : Serializer<JsonObject> {

    override fun serialize(model: JsonObject): String {
        return model.toString()
    }
}
