/*
 * Maps SubscriptionTagResponse to and from a JSON string that itself holds the object's JSON, so
 * the object travels double-encoded.
 */
package oneapp.framework.network.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import oneapp.framework.network.models.subscriptions.SubscriptionTagResponse

class SubscriptionTagDeserializer(private val gson: Gson)
    : JsonDeserializer<SubscriptionTagResponse>, JsonSerializer<SubscriptionTagResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SubscriptionTagResponse? {
        // The element must be a JSON string such as "{...}". Its text is parsed a second time into
        // the object, and a null element gives null.
        return json?.let {  gson.fromJson(it.asString,SubscriptionTagResponse::class.java) }
    }
    override fun serialize(
        src: SubscriptionTagResponse?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // This reverses deserialize: the object is encoded to JSON text, and that text is wrapped
        // as a string primitive.
        return JsonPrimitive(gson.toJson(src))
    }
}
