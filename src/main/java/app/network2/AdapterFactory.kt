/*
 * Teaches Moshi to read AbbApiResponse<T> bodies. create accepts only a parameterized
 * AbbApiResponse and pairs it with the adapter Moshi would use for T. AbbApiResponseAdapter then
 * reads the envelope fields and builds Success for a 2xx status and BizError otherwise. The
 * "result" field is read as a string and parsed a second time by the data adapter, so the payload
 * must arrive as JSON text inside a JSON string.
 */
package app.network2

import com.zenrevo.junoappsdk.network.http.model.AbbApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.rawType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class AdapterFactory: JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = type.rawType
        if (rawType != AbbApiResponse::class.java) {
            return null
        }
        if (type !is ParameterizedType) {
            return null
        }
        val dataType = type.actualTypeArguments?.firstOrNull() ?: return null
        // Passing this to nextAdapter makes Moshi skip this factory and the ones before it, so T
        // gets the adapter it would have had anyway.
        val dataTypeAdapter = moshi.nextAdapter<Any>(this, dataType, annotations)
        @Suppress("UNCHECKED_CAST")
        return AbbApiResponseAdapter(rawType, dataTypeAdapter)
    }

    class AbbApiResponseAdapter<T>(
        private val outerType: Type,
        private val dataTypeAdapter: JsonAdapter<T>
    ): JsonAdapter<T>() {
        override fun fromJson(reader: JsonReader): T? {
            reader.beginObject()
            var status: Int? = null
            var errorCode: String? = null
            var message: String? = null
            var dataRaw: String? = null
            var rid: String? = null
            var timestamp: Long? = null
            var sign: String? = null
            // Unknown keys are skipped, and for a repeated key the last value wins.
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "status" -> status = reader.nextInt()
                    "error" -> errorCode = reader.nextString()
                    "msg" -> message = reader.nextString()
                    "result" -> dataRaw = reader.nextString()
                    "rid" -> rid = reader.nextString()
                    "timestamp" -> timestamp = reader.nextLong()
                    "sign" -> sign = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            @Suppress("UNCHECKED_CAST")
            return if (status in 200..299) {
                AbbApiResponse.Success(
                    rid = rid ?: "",
                    sign = sign ?: "",
                    result = dataRaw?.let { dataTypeAdapter.fromJson(it) }
                )
            } else {
                AbbApiResponse.BizError(
                    status = status ?: -1,
                    error = errorCode ?: "",
                    msg = message ?: ""
                )
            } as T
        }

        override fun toJson(writer: JsonWriter, value: T?) {
            TODO("Not yet implemented")
        }
    }
}
