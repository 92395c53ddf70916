/*
 * Gson adapter for BaseAPIStatus that accepts either a bare JSON primitive or a full object.
 */
package oneapp.framework.network.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melneren.oneapp.domainoneapp.base.BaseAPIStatus
import com.melneren.oneapp.domainoneapp.base.BaseMessage
import java.lang.reflect.Type

class BaseAPIDeserializer(private val gson: Gson) : JsonDeserializer<BaseAPIStatus> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseAPIStatus? {
        // Absent or JSON null input yields a null status.
        return if (json == null || json.isJsonNull) {
            null
        } else {
            // A primitive such as "Timeout" becomes a status with one BaseMessage whose three
            // arguments all hold that text.
            if (json.isJsonPrimitive){
                BaseAPIStatus(listOf(BaseMessage(json.asString, json.asString, json.asString)))
            } else {
                // Other elements are parsed by the constructor's Gson, not the context.
                gson.fromJson(json, BaseAPIStatus::class.java)
            }
        }
    }
}
