package network.errors

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import json.GsonDomain
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.api.errors.OtherNetworkError

/**
 * Known issue: the client cannot tell which concrete error came from the server,
 * since every error is stored as [OtherNetworkError] and the original class can't be restored.
 */
@ProvidedTypeConverter
class NetworkErrorConverter(private val gsonDomain: GsonDomain) {

    /**
     * Only status, message, body and error response are copied; other fields of the concrete error
     * are lost before writing.
     */
    @TypeConverter
    fun fromObjectToJson(data: OneAppNetworkError): String =
        gsonDomain.gson.toJson(
            OtherNetworkError(data.httpStatusCode, data.message, data.responseBody, data.errorResponse),
            OtherNetworkError::class.java
        )

    @TypeConverter
    fun fromJsonToObject(json: String): OneAppNetworkError =
        gsonDomain.gson.fromJson(json, OtherNetworkError::class.java).let {
            // Headers are never stored, so the restored error always has an empty header map.
            OneAppNetworkError.Companion.Factory.create(
                httpStatusCode = it.httpStatusCode,
                httpMessage = it.message,
                headers = emptyMap(),
                responseBody = it.responseBody,
                errorResponse = it.errorResponse
            ) ?: it
        }
}
