/*
 * Converts the JSON object for one page of results to and from Paging<T>, building its records
 * adapter from the single type argument Moshi passes in. fromJson reads keys in any order into
 * nullable locals, skips unknown keys, and constructs Paging only after the whole object has been
 * consumed. current, size and records must be present and non-null. pages and total may be absent
 * or null. toJson emits the five names in the same order as options.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.zenrevo.junoappsdk.network.http.model.AbbApiResponseData.Paging
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class AbbApiResponseData_PagingJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<Paging<T>>() {
    init {
        // types[0] is the element type of records, so exactly one type argument is required; a
        // Paging<String> arrives as a one-element array holding String.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                "but received ${types.size}"
        }
    }

    /**
     * The position of each name is the index selectName returns, which the when in fromJson maps
     * to a field, so reordering this list breaks decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "current",
        "size",
        "records",
        "pages",
        "total",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "current")

    private val recordsAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "records")

    /**
     * Using the boxed Integer type gives an adapter that returns null for a JSON null instead of
     * failing, which lets pages and total stay optional.
     */
    private val optionalIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pages")

    override fun fromJson(reader: JsonReader): Paging<T> {
        var current: Int? = null
        var size: Int? = null
        var records: List<T>? = null
        var pages: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key is only detected
                // after the loop when Paging is built.
                0 -> current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current", reader)
                1 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                2 -> records = recordsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("records", "records", reader)
                // If a key repeats, the later value overwrites the earlier one.
                3 -> pages = optionalIntAdapter.fromJson(reader)
                4 -> total = optionalIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value, including any nested object or array,
                    // leaves the reader at the next key for hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Paging<T>(
            current = current ?: throw Util.missingProperty("current", "current", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            records = records ?: throw Util.missingProperty("records", "records", reader),
            pages = pages,
            total = total,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Paging<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        intAdapter.toJson(writer, value_.current)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("records")
        recordsAdapter.toJson(writer, value_.records)
        writer.name("pages")
        optionalIntAdapter.toJson(writer, value_.pages)
        writer.name("total")
        optionalIntAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    /**
     * 39: A capacity of 47 is exactly the length of
     * "GeneratedJsonAdapter(AbbApiResponseData.Paging)", which is 21 + 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AbbApiResponseData.Paging").append(')')
    }
}
