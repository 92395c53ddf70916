/*
 * Reads and writes TokenProfile.Configurable as a JSON object of three required strings, key, type
 * and value, sharing one String adapter for all of them. fromJson gathers the values while
 * scanning, ignores unknown keys, and constructs the object only after the closing brace. A
 * missing key or a JSON null for any of the three throws. toJson rejects a null Configurable and
 * always emits the keys in the order key, type, value.
 */
package com.zenrevo.junoappsdk.model

import com.zenrevo.junoappsdk.model.TokenProfile.Configurable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenProfile_ConfigurableJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Configurable>() {
    /**
     * The index order matters: selectName returns 0 for "key", 1 for "type" and 2 for "value",
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    override fun fromJson(reader: JsonReader): Configurable {
        var key: String? = null
        var type: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // A repeated "value" key overwrites the earlier one, so the last occurrence wins.
                2 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards nested objects or arrays, so
                    // {"key":"a","extra":{"x":1},...} resumes parsing at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty is checked in argument order, so {"value":"v"} fails on "key" first.
        return Configurable(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Configurable?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 47 is 21 for the prefix, plus 25 for "TokenProfile.Configurable", plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TokenProfile.Configurable").append(')')
    }
}
