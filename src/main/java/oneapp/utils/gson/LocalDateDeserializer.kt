/*
 * Converts Joda LocalDate values to and from JSON strings for Gson through the parseLocalDate and
 * formatLocalDate extensions. Reading maps a null element or an empty string to null. Writing maps
 * a null date to null and otherwise wraps the formatted text in a JsonPrimitive, in the same way
 * as the DateTime adapter in this package.
 */
package oneapp.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import oneapp.utilsnative.extensions.formatLocalDate
import oneapp.utilsnative.extensions.parseLocalDate
import org.joda.time.LocalDate

class LocalDateDeserializer : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate>{
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): LocalDate? {
        // An empty string gives null. There is no try/catch here, unlike DateTimeDeserializer, so
        // anything parseLocalDate throws reaches the caller.
        return json?.asString?.takeIf { it.isNotEmpty() }?.parseLocalDate();
    }

    override fun serialize(
        src: LocalDate?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement? {
        return src?.formatLocalDate()?.let { JsonPrimitive(it) }
    }


}
