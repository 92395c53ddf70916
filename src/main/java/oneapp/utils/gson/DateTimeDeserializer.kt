/*
 * Converts Joda DateTime values to and from JSON strings for Gson, using the ISO helpers from the
 * native extensions. Reading turns a null element, an empty string or a string that fails to parse
 * into null rather than throwing. Writing returns null for a null value and otherwise wraps the
 * formatted text in a JsonPrimitive.
 */
package oneapp.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import oneapp.utilsnative.extensions.formatIso
import oneapp.utilsnative.extensions.parseIsoDateTime
import org.joda.time.DateTime

class DateTimeDeserializer : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): DateTime? {
        return json?.asString?.takeIf { it.isNotEmpty() }?.let {
            try {
                it.parseIsoDateTime()
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun serialize(
        src: DateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement? {
        return src?.formatIso()?.let { JsonPrimitive(it) }
    }
}
