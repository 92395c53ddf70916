/*
 * Converts AbbApiRequest to and from a JSON object with the keys data, random and timestamp. data
 * and random are read as strings and timestamp as a Long. All three keys are required and must be
 * non-null, unknown keys are skipped, and output always uses the order data, random, timestamp.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class AbbApiRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AbbApiRequest>() {

  /**
   * selectName returns 0, 1 or 2 for these keys in this order, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "random", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "data")

  /**
   * timestamp is a Long, so values past the Int range, such as 5000000000, parse intact, while a
   * fractional number fails.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  override fun fromJson(reader: JsonReader): AbbApiRequest {
    reader.beginObject()
    var data_: String? = null
    var random: String? = null
    var timestamp: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors for this key report the local name data_ alongside the JSON name data.
        0 -> data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> random = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("random", "random",
            reader)
        2 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are checked in order, so a body missing both random and timestamp reports
    // random first.
    return AbbApiRequest(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        random = random ?: throw Util.missingProperty("random", "random", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AbbApiRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The data string is written as a single JSON string value, and the writer escapes any quotes
    // or backslashes inside it.
    stringAdapter.toJson(writer, value_.data)
    writer.name("random")
    stringAdapter.toJson(writer, value_.random)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AbbApiRequest").append(')') }
}
