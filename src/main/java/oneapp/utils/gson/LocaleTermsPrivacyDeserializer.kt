/*
 * Builds a LocaleTermsPrivacy from a JSON object for Gson. It takes displayLanguage from the top
 * level and passes the string at content.value to CompressedItem. The element must be an object
 * that has both fields; a missing field or input that is not an object throws instead of giving
 * null.
 */
package oneapp.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import oneapp.domain.dto.reaceptterms.LocaleTermsPrivacy
import oneapp.domain.internal.compress.CompressedItem

class LocaleTermsPrivacyDeserializer : JsonDeserializer<LocaleTermsPrivacy<CompressedItem<String>>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): LocaleTermsPrivacy<CompressedItem<String>> {
        val jsonObject = json as JsonObject
        val content = jsonObject.getAsJsonObject("content")
        val localTermsPrivacy =
            LocaleTermsPrivacy(
                displayLanguage = jsonObject.get("displayLanguage").asString,
                content = CompressedItem(content.get("value").asString)
            )
        return localTermsPrivacy
    }
}
