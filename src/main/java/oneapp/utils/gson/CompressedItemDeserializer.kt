package oneapp.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import oneapp.domain.internal.compress.CompressedItem

class CompressedItemDeserializer : JsonDeserializer<CompressedItem<String>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): CompressedItem<String> {
        // Expects an object holding the compressed text (Base64) as its "value" string, the shape
        // CompressedItem is written in.
        return CompressedItem(json.asJsonObject.get("value").asString)
    }
}
