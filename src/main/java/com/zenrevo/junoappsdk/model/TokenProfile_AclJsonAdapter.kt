/*
 * Reads and writes TokenProfile.Acl as a JSON object with the string keys key, time_dimension,
 * type and value. time_dimension is optional: when absent or null it stays null in the Acl. A
 * missing or null key, type or value throws. Unknown keys are skipped, and toJson always emits all
 * four keys in a fixed order.
 */
package com.zenrevo.junoappsdk.model

import com.zenrevo.junoappsdk.model.TokenProfile.Acl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenProfile_AclJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Acl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "time_dimension",
            "type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    /**
     * Uses the same String lookup as stringAdapter but is typed nullable, so fromJson may store a
     * JSON null and toJson may pass a null timeDimension.
     */
    private val timeDimensionAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "timeDimension")

    override fun fromJson(reader: JsonReader): Acl {
        var key: String? = null
        var timeDimension: String? = null
        var type: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                // There is no null check here: a JSON null and a missing key both leave
                // timeDimension null, which the Acl constructor accepts.
                1 -> timeDimension = timeDimensionAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                3 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects or arrays as a whole, so
                    // {"key":"k","extra":[1,2],...} keeps parsing at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so {"value":"v"} reports "key" as missing
        // before "type" or "value".
        return Acl(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                timeDimension = timeDimension,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Acl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("time_dimension")
        // time_dimension is written even when null; whether the pair then appears in the output
        // depends on the writer's serializeNulls setting.
        timeDimensionAdapter.toJson(writer, value_.timeDimension)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 38 is the length of "GeneratedJsonAdapter(TokenProfile.Acl)": 21 for the prefix, 16 for the
     * type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TokenProfile.Acl").append(')')
    }
}
