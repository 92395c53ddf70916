/*
 * Maps SubscriptionProduct to and from a single JSON string for Gson. Reading takes the element's
 * primitive string, or null when the element is null, and leaves every lookup, including null or
 * unknown codes, to SubscriptionProduct.fromValue. Writing wraps the product's value in a
 * JsonPrimitive.
 */
package oneapp.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import subscription.SubscriptionProduct

class ProductCodeSerializer : JsonSerializer<SubscriptionProduct>, JsonDeserializer<SubscriptionProduct> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): SubscriptionProduct? {
        val value = json?.asJsonPrimitive?.asString
        return SubscriptionProduct.fromValue(value)
    }

    override fun serialize(
        src: SubscriptionProduct?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        return JsonPrimitive(src?.value)
    }
}
