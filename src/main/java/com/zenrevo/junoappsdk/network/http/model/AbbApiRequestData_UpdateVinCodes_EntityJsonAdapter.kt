package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [AbbApiRequestData.UpdateVinCodes.Entity].
 *
 * It provides manual JSON serialization/deserialization for the UpdateVinCodes.Entity nested class.
 *
 * The adapter uses the JSON field name "vinCode".
 * The inner class naming uses Moshi's separator format: Outer.Inner (not Outer$Inner).
 */
class AbbApiRequestData_UpdateVinCodes_EntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AbbApiRequestData.UpdateVinCodes.Entity>() {
    // JsonReader.Options for efficient field name matching
    // The names array contains JSON field name: "vinCode"
    // Moshi uses these options to efficiently map incoming JSON field names to indices
    private val options: JsonReader.Options = JsonReader.Options.of("vinCode")

    // Adapter for String with no qualifier annotations
    // moshi.adapter() looks up the appropriate adapter for String type
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "vinCode"
    )

    /**
     * Each element of the entities array is read by this adapter. vinCode is its only required
     * key, and other keys are ignored.
     */
    override fun fromJson(reader: JsonReader): AbbApiRequestData.UpdateVinCodes.Entity {
        var vinCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Field 1: vinCode (String)
                    // A null value is rejected
                    vinCode = stringAdapter.fromJson(reader)
                    // A JSON null fails immediately, naming vinCode and the reader path. An absent
                    // key is reported only after the whole object has been read.
                    if (vinCode == null) {
                        throw Util.unexpectedNull("vinCode", "vinCode", reader)
                    }
                }
                -1 -> {
                    // Unknown field - skip name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // vinCode is null here only if the key never appeared. Any string value is passed to the
        // constructor unchanged.
        return if (vinCode != null) {
            AbbApiRequestData.UpdateVinCodes.Entity(vinCode)
        } else {
            throw Util.missingProperty("vinCode", "vinCode", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AbbApiRequestData.UpdateVinCodes.Entity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vinCode")
        stringAdapter.toJson(writer, value_.vinCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AbbApiRequestData.UpdateVinCodes.Entity)"
}
