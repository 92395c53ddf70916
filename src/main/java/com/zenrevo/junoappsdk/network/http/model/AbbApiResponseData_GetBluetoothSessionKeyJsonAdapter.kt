/*
 * Maps a two-field JSON object to AbbApiResponseData.GetBluetoothSessionKey and back with Moshi.
 * fromJson collects both strings in any key order, skips unknown keys, and throws if either value
 * is null or absent. toJson writes secretKey and then random.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AbbApiResponseData_GetBluetoothSessionKeyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AbbApiResponseData.GetBluetoothSessionKey>() {
    /**
     * Index 0 is secretKey and index 1 is random. The branches in fromJson depend on this order.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("secretKey", "random")

    /**
     * A single String adapter is shared by both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "secretKey")

    override fun fromJson(reader: JsonReader): AbbApiResponseData.GetBluetoothSessionKey {
        var secretKey: String? = null
        var random: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> secretKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secretKey",
                        "secretKey", reader)
                1 -> random = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("random",
                        "random", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject. An object holding only "secretKey" throws
        // missingProperty for random.
        return AbbApiResponseData.GetBluetoothSessionKey(
                secretKey = secretKey ?: throw Util.missingProperty("secretKey", "secretKey",
                        reader),
                random = random ?: throw Util.missingProperty("random", "random", reader)
        )
    }

    /**
     * Both fields are non-null strings and are always written, in nameOptions order.
     */
    override fun toJson(writer: JsonWriter, value_: AbbApiResponseData.GetBluetoothSessionKey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secretKey")
        stringAdapter.toJson(writer, value_.secretKey)
        writer.name("random")
        stringAdapter.toJson(writer, value_.random)
        writer.endObject()
    }

    /**
     * The capacity 63 is 21 for the prefix, plus 41 for the type name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("AbbApiResponseData.GetBluetoothSessionKey").append(')')
    }
}
