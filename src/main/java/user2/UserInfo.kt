/*
 * Holds an optional user id, name and email plus arbitrary extra properties, and converts them to
 * and from Gson JSON. fromJson splits the parsed object into the three known keys and everything
 * else; toJson writes the known fields first, omitting nulls, then the extra entries.
 */
package user2

import com.datadog.android.core.internal.utils.e
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import kotlin.jvm.JvmStatic

data class UserInfo(
        val id: String? = null,
        val name: String? = null,
        val email: String? = null,
        val additionalProperties: Map<String, Any> = emptyMap()
) {

    companion object {

        /**
         * Shared by both directions: these keys are never stored in, nor written from,
         * additionalProperties.
         */
        private val KNOWN_KEYS = arrayOf("id", "name", "email")

        /**
         * Deserialize a [UserInfo] from a Json String.
         *
         * @param serializedObject JsonObject corresponding to a [UserInfo]
         * @return [UserInfo]
         * @throws JsonParseException if [serializedObject] is not compatible with [UserInfo]
         */
        @JvmStatic
        @Throws(JsonParseException::class)
        fun fromJson(serializedObject: String): UserInfo {
            try {
                // Gson's asJsonObject throws IllegalStateException when the top-level value is not
                // an object, for example an array; the catch below rethrows it as
                // JsonParseException.
                val jsonObject = JsonParser.parseString(serializedObject).asJsonObject
                val id = jsonObject["id"]?.asString
                val name = jsonObject["name"]?.asString
                val email = jsonObject["email"]?.asString
                val additionalProperties = LinkedHashMap<String, Any>()
                // Example: {"id":"7","plan":"pro"} gives id "7", a null name and email, and
                // additionalProperties {plan: "pro"} holding the raw JsonElement, with insertion
                // order kept.
                for (entry in jsonObject.entrySet()) {
                    if (!KNOWN_KEYS.contains(entry.key)) {
                        additionalProperties[entry.key] = entry.value
                    }
                }
                return UserInfo(
                        id,
                        name,
                        email,
                        additionalProperties
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException(e.message)
            } catch (e: NumberFormatException) {
                throw JsonParseException(e.message)
            }

        }
    }

    /**
     * Serialize a [UserInfo] to a [JsonElement].
     *
     * @return [JsonElement] corresponding to a [UserInfo]
     */
    fun toJson(): JsonElement {
        val jsonObject = JsonObject()

        id?.let { jsonObject.addProperty("id", it) }
        name?.let { jsonObject.addProperty("name", it) }
        email?.let { jsonObject.addProperty("email", it) }

        for ((key, value) in additionalProperties) {
            // Extra entries that reuse a known key are dropped so they cannot overwrite the typed
            // fields written above.
            if (!KNOWN_KEYS.contains(key)) {
                jsonObject.add(key, e.d(value))
            }
        }

        return jsonObject
    }
}
